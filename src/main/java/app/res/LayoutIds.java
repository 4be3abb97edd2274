package app.res;

// Layout ID.
@SuppressWarnings("all")
public abstract class  LayoutIds{
    
    // Activities.
    public static int activity_analyze_result = ((2131492892)),

    activity_creating = ((2131492893)),

    activity_feedback = ((2131492894)),

    activity_history = ((2131492895)),

    activity_launch = ((2131492896)),

    activity_main = ((2131492897)),

    activity_reported = ((2131492898)),

    activity_scanning = ((2131492899)),

    activity_settings = ((2131492900)),

    activity_template = ((2131492901)),

    activity_templating = ((2131492902)),

    activity_types = ((2131492903)),

    // Dialogs.
    dialog_fetching = ((2131493244)),

    // Fragments.
    fragment_history = ((2131493245)),

    // Colors list.
    item_colors = ((2131493248)),

    // Creation.
    item_creating = ((2131493249)),

    item_creating_contact = ((2131493250)),

    item_creating_email = ((2131493251)),

    item_creating_sms = ((2131493252)),

    item_creating_txt = ((2131493253)),

    item_creating_wifi = ((2131493254)),

    // History layout ids.
    item_history = ((2131493255)),

    item_template = ((2131493256)),

    item_templates_vp = ((2131493257)),

    item_types = ((2131493258)),

    item_vp_templates = ((2131493259));
}
