/*
 * Maps view names to integer resource ids as static, non-final fields, listed in text order with
 * values rising in the same order. Code finds a view's id by reading the field named for it.
 */
package app.res;

// View id.
@SuppressWarnings("all")
public abstract class  ViewIds{
    
    /**
     * Some names repeat ones in DrawableIds, such as feedback and privacy_policy, but hold
     * different values here (feedback is 2131296945 here, 2131231299 there). The class prefix
     * decides which id is meant, so the wrong prefix yields a drawable id where a view id is
     * needed.
     */
    public static int action_bar = ((2131296324)),

    background_iv = ((2131296764)),

    backs_iv = ((2131296765)),

    barcode_iv = ((2131296766)),

    barcode_lut = ((2131296767)),

    browser_layout = ((2131296835)),

    color_iv = ((2131296864)),

    colors_rv = ((2131296865)),

    container = ((2131296880)),

    content_inputs = ((2131296883)),

    contents_tv = ((2131296885)),

    copy_lout = ((2131296888)),

    create_tv = ((2131296892)),

    datetime_tv = ((2131296898)),

    email_inputs = ((2131296932)),

    feedback = ((2131296945)),

    finder_view = ((2131296953)),

    flag_iv = ((2131296961)),

    flashlight_iv = ((2131296962)),

    generated_iv = ((2131296968)),

    generated_lout = ((2131296969)),

    heading = ((2131296980)),

    history_tv = ((2131296984)),

    indicator = ((2131296999)),

    inputs = ((2131297002)),

    lines = ((2131297235)),

    logo_iv = ((2131297241)),

    more_tv = ((2131297282)),

    name_inputs = ((2131297308)),

    network_inputs = ((2131297319)),

    no_history_tv = ((2131297323)),

    password_inputs = ((2131297355)),

    phone_inputs = ((2131297362)),

    pictures_iv = ((2131297363)),

    previewView = ((2131297370)),

    privacy_policy = ((2131297372)),

    progress_bar = ((2131297373)),

    recycler_view = ((2131297379)),

    result_tv = ((2131297381)),

    save_tv = ((2131297392)),

    scan_barcode = ((2131297395)),

    scan_tv = ((2131297396)),

    scanning_iv = ((2131297397)),

    settings_iv = ((2131297418)),

    share_lout = ((2131297419)),

    share_tv = ((2131297420)),

    spin_kit = ((2131297437)),

    subject_inputs = ((2131297460)),

    submit_tv = ((2131297463)),

    template_iv = ((2131297478)),

    template_tv = ((2131297479)),

    template_types_rv = ((2131297480)),

    title_tv = ((2131297501)),

    types_iv = ((2131297519)),

    types_tv = ((2131297520)),

    version_tv = ((2131297527)),

    versions = ((2131297528)),

    view_pager2 = ((2131297532));
}
