package app.valderel.view;

class EnableButtonListener implements com.afollestad.materialdialogs.l.j {
    final SaveErrorListener listener;

    EnableButtonListener(SaveErrorListener owner) {
        listener = owner;
    }

    /**
     * Pressing the dialog button re-enables the menu item held by the owning SaveErrorListener.
     */
    @Override
    public void a(com.afollestad.materialdialogs.l dialog, com.afollestad.materialdialogs.c which) {
        listener.menuItem.setEnabled(true);
    }
}
