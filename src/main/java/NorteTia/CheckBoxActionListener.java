/*
 * Adapts ActionListener to accessLevel: each event it receives goes unchanged to the dialog's one
 * checkbox handler, jCheckBoxActionPerformed, which sorts events by action command.
 */
package NorteTia;

/**
 * Передаёт клик чекбокса в accessLevel.
 */
class CheckBoxActionListener implements java.awt.event.ActionListener {

    final private accessLevel accessLevel_;

    CheckBoxActionListener(accessLevel adaptee) {
        this.accessLevel_ = adaptee;
    } //CheckBoxActionListener


    @Override
    public void actionPerformed(java.awt.event.ActionEvent evt) {
        accessLevel_.jCheckBoxActionPerformed(evt);
    } // actionPerformed
} // CheckBoxActionListener
