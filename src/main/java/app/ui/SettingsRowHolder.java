package app.ui;

import android.content.Context;

import holder.BindingHolderBase;
import holder.LayoutHost;

/**
 * Keeps the given Context next to the base holder built from container and viewType.
 */
public class SettingsRowHolder extends BindingHolderBase {

    public Context context;

    public SettingsRowHolder(LayoutHost container, int viewType, Context context) {
        super(container, viewType);
        this.context = context;
    }

}
