package dialog;

import base.BaseComponent;

/**
 * A component that exposes its dialog options.
 */
public interface DialogTarget extends BaseComponent {

    /**
     * Returns the options of this target.
     *
     * @return the options
     */
    DialogOptions getOptions();
}
