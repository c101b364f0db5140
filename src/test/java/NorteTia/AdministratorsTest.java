/*
 * Drives the administrators dialog from the main window as a user would: it adds two
 * administrators, checks that a duplicate name is refused, changes one password, and checks the
 * delete confirmation and the refusal to delete oneself. It then starts the program again and logs
 * in with the changed password. The dialog field is set first and read by add and choose, so both
 * helpers only work once the dialog is open.
 */
package NorteTia;

import static org.assertj.core.api.Assertions.assertThat;

import javax.swing.JList;
import javax.swing.JPasswordField;

import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.junit.jupiter.api.Test;

/** Administrators, opened from the main window. */
class AdministratorsTest extends Program {

    private DialogFixture dialog;

    /**
     * The add button opens the shared login box, which Program.login fills and confirms.
     */
    private void add(String name, String password) {
        Program.press(dialog, "Добавить...");
        Program.login(robot, name, password);
    }

    private void choose(String name) {
        JList<?> list = dialog.list().target();
        // Selection runs on the event thread through later, which waits for idle so the next press
        // sees the chosen entry; true scrolls the list to it.
        Program.later(robot, () -> list.setSelectedValue(name, true));
    }

    @Test
    void administratorsAreAddedChangedAndDeleted() throws Exception {
        dialog = Program.open(Program.mainWindow(robot), "Администраторы...", administrators.class);
        add("Ольга", "o-1");
        add("Борис", "b-1");
        assertThat(dialog.list().contents()).contains(Program.ADMIN, "Ольга", "Борис");
        add("Ольга", "again");
        // The refused duplicate raises a message box, which must be dismissed before the dialog
        // takes further input.
        Program.click(robot, Program.optionPane(robot).requireMessage("Не удалось добавить администратора Ольга").okButton().target());

        choose("Борис");
        Program.press(dialog, "Изменить пароль...");
        JOptionPaneFixture box = Program.optionPane(robot);
        // The option pane's first password field is where the new password goes.
        Program.type(Program.all(box.target(), JPasswordField.class).get(0), "b-2");
        Program.click(robot, box.okButton().target());

        choose(Program.ADMIN);
        Program.press(dialog, "Удалить");
        Program.click(robot, Program.optionPane(robot).requireMessage("Нельзя удалить самого себя").okButton().target());
        choose("Ольга");
        Program.press(dialog, "Удалить");
        Program.click(robot, Program.optionPane(robot).requireMessage("Удалить администратора?").noButton().target());
        assertThat(dialog.list().contents()).contains(Program.ADMIN, "Ольга");
        // The entry chosen before the "no" answer is still selected, so this delete targets it
        // again.
        Program.press(dialog, "Удалить");
        Program.click(robot, Program.optionPane(robot).yesButton().target());
        assertThat(dialog.list().contents()).contains(Program.ADMIN, "Борис").doesNotContain("Ольга");
        Program.press(dialog, "Закрыть");

        // Борис logs in with his new password in a new start
        robot.cleanUp();
        // cleanUp has disposed this robot together with the windows, so a fresh one is needed for
        // the second start.
        robot = BasicRobot.robotWithCurrentAwtHierarchy();
        Program.start(Program.address());
        Program.login(robot, "Борис", "b-2");
        Program.find(robot, mainDialog.class).requireVisible();
    }
}
