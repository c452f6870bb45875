/*
 * Holds integer drawable resource identifiers as static constants, most of them for notification
 * backgrounds and icons.
 */
package resources;

public final class DrawableIds {
    
    public static final int notification_bg = 2131165471;
    public static final int notification_bg_low = 2131165472;
    public static final int notification_bg_low_normal = 2131165473;
    public static final int notification_bg_low_pressed = 2131165474;
    public static final int notification_bg_normal = 2131165475;
    public static final int notification_bg_normal_pressed = 2131165476;
    public static final int notification_icon_background = 2131165477;
    public static final int notification_template_icon_bg = 2131165478;
    public static final int notification_template_icon_low_bg = 2131165479;
    public static final int notification_tile_bg = 2131165480;
    public static final int notify_panel_notification_icon_bg = 2131165481;
    
    /**
     * Notification action background
     */
    public static final int notification_action_background = 2131165470;
    
    /**
     * Declared without an initializer and assigned in the static block, so unlike the other fields
     * it is not a compile-time constant: other classes read it at run time instead of inlining the
     * number.
     */
    public static final int abc_vector_test;

    static {
        // Runs once, when the class is initialized.
        abc_vector_test = 2131165277;
    }
}
