package NorteTia;

/**
 * Передаёт клик чекбокса в accessLevel.
 */
class ResetModulesActionListener implements java.awt.event.ActionListener {

    final private accessLevel accessLevel_;

    ResetModulesActionListener(accessLevel adaptee) {
        this.accessLevel_ = adaptee;
    } //ResetModulesActionListener


    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        // All checkboxes share this path; the handler distinguishes them only by action command.
        accessLevel_.jCheckBoxResetModulesActionPerformed(evt);
    } // actionPerformed
} // ResetModulesActionListener
