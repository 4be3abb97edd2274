/*
 * Maps drawable names to integer resource ids as static fields, grouped by use: general icons and
 * shapes, splash screen parts, template images and one image per code type. Callers read an id by
 * its field name; nothing here computes or checks the values.
 */
package app.res;

// Drawable id.
@SuppressWarnings("all")
public abstract class  DrawableIds{
    
    /**
     * The fields are not final, so they are not constant expressions: each access reads the field
     * rather than an inlined value, and none can be a switch case label or annotation value. Names
     * within a group run in text order with values rising alongside, so templates10 directly
     * follows templates1: templates1 + 1 gives templates10 (2131231458), not templates2
     * (2131231467). Code that steps through templates by adding to an id must follow that order,
     * not the numeric suffix.
     */
    public static int candy_qr = ((2131231250)),

    feedback = ((2131231299)),

    flashlight_off = ((2131231300)),

    flashlight_on = ((2131231301)),

    icon_backs_black = ((2131231322)),

    icon_backs_white = ((2131231323)),

    icon_chose_white = ((2131231324)),

    icon_copy = ((2131231325)),

    icon_create = ((2131231326)),

    icon_frame = ((2131231327)),

    icon_more = ((2131231328)),

    icon_no_chose = ((2131231329)),

    icon_pictures = ((2131231330)),

    icon_scan = ((2131231331)),

    icon_scanning = ((2131231332)),

    icon_search = ((2131231333)),

    icon_settings = ((2131231334)),

    icon_settings_more = ((2131231335)),

    icon_share = ((2131231336)),

    icon_template = ((2131231337)),

    icon_version = ((2131231338)),

    layer_none_template = ((2131231351)),

    no_history = ((2131231420)),

    privacy_policy = ((2131231434)),

    selector_flashlight = ((2131231435)),

    selector_history_idctor = ((2131231436)),

    selector_template_indicator = ((2131231437)),

    shape_black_stk1_8r = ((2131231438)),

    shape_f1_8r = ((2131231439)),

    shape_fa_12r = ((2131231440)),

    shape_fa_16r = ((2131231441)),

    shape_fd_16r = ((2131231442)),

    shape_fef_16r = ((2131231443)),

    shape_gradient_btn8r = ((2131231444)),

    shape_main_top = ((2131231445)),

    shape_scan_type = ((2131231446)),

    shape_template_chose = ((2131231447)),

    shape_white_12r = ((2131231448)),

    shape_white_16r = ((2131231449)),

    shape_white_btm16r = ((2131231450)),

    shape_white_stk1_6r = ((2131231451)),

    shape_white_top16r = ((2131231452)),

    share_app = ((2131231453)),

    splash_logo = ((2131231454)),

    // Splash screen.
    splash_name = ((2131231455)),

    // Splash screen.
    splash_progress = ((2131231456)),

    // Templates drawable ids.
    templates1 = ((2131231457)),

    templates10 = ((2131231458)),

    templates11 = ((2131231459)),

    templates12 = ((2131231460)),

    templates13 = ((2131231461)),

    templates14 = ((2131231462)),

    templates15 = ((2131231463)),

    templates16 = ((2131231464)),

    templates17 = ((2131231465)),

    templates18 = ((2131231466)),

    templates2 = ((2131231467)),

    templates3 = ((2131231468)),

    templates4 = ((2131231469)),

    templates5 = ((2131231470)),

    templates6 = ((2131231471)),

    templates7 = ((2131231472)),

    templates8 = ((2131231473)),

    templates9 = ((2131231474)),

    // Type image ids.
    type_address = ((2131231571)),

    type_contact = ((2131231572)),

    type_email = ((2131231573)),

    type_facebook = ((2131231574)),

    type_instagram = ((2131231575)),

    type_likee = ((2131231576)),

    type_phone = ((2131231577)),

    type_pinterest = ((2131231578)),

    type_reddit = ((2131231579)),

    type_sms = ((2131231580)),

    type_tiktok = ((2131231581)),

    type_twitch = ((2131231582)),

    type_twitter = ((2131231583)),

    type_txt = ((2131231584)),

    type_url = ((2131231585)),

    type_wifi = ((2131231586));
}
