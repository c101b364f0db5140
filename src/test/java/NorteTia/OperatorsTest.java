/*
 * Creates two stations before all tests, then uses the main window's buttons to add, change and
 * delete operators. It checks the operators table, read as name, station and access level joined
 * by "|", and the manager's password check. fill writes the operator form and presses ok; the
 * change test also opens the same form with a double-click on a row.
 */
package NorteTia;

import static org.assertj.core.api.Assertions.assertThat;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.fixture.DialogFixture;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Adding, changing and deleting an operator, through the main window's buttons. */
class OperatorsTest extends Program {

    /**
     * Set in each test by mainWindow, which starts its own program instance.
     */
    private DialogFixture main;

    @BeforeAll
    static void twoStations() throws Exception {
        Program.manager().addStation("Станция А", 0x7F000001, 10011, "a");
        Program.manager().addStation("Станция Б", 0x7F000002, 10012, "b");
    }

    /** Fills the operator form: name (only for a new one), password, station and access level. */
    private void fill(DialogFixture form, String name, String password, String station, String access) {
        if (name != null) {
            // exactly skips the password field, which is also a JTextField by subclass.
            Program.type(form.textBox(Program.exactly(JTextField.class)).target(), name);
        }
        Program.type(form.textBox(Program.exactly(JPasswordField.class)).target(), password);
        // Taken in layout order: the first combo box holds stations, the second access levels.
        List<JComboBox> combos = Program.all(form.target(), JComboBox.class);
        // Both selections are made on the event thread in one action.
        GuiActionRunner.execute(() -> {
            combos.get(0).setSelectedItem(station);
            combos.get(1).setSelectedItem(access);
        });
        Program.press(form, "ok");
    }

    @Test
    void addedOperatorsShowTheirStationAndRights() throws Exception {
        main = Program.mainWindow(robot);
        fill(Program.open(main, "Добавить...", operatorInfo.class), "Пётр", "p-1", "Станция А", "Нет доступа");
        fill(Program.open(main, "Добавить...", operatorInfo.class), "Павел", "p-2", "Станция Б", "Полный доступ");
        assertThat(Program.rows(main.table())).contains("Пётр|Станция А|Нет доступа", "Павел|Станция Б|Полный доступ");
        // false shows the typed password is now taken by the added operator.
        assertThat(Program.manager().checkPassword("p-2")).isFalse();
    }

    @Test
    void changedOperatorShowsNewValuesAndKeepsPasswordWhenNoneIsTyped() throws Exception {
        IGuiManager manager = Program.manager();
        // Access entry 1 is shown as "Нет доступа" in the form and table, as asserted below.
        manager.addUser("Семён", "old", manager.getAccess()[1].id, manager.getStations()[0].id);
        main = Program.mainWindow(robot);

        Program.select(main.table(), "Семён");
        DialogFixture form = Program.open(main, "Изменить...", operatorInfo.class);
        // An existing operator's name is shown but cannot be edited, so fill gets null and skips
        // it.
        form.textBox(Program.exactly(JTextField.class)).requireText("Семён").requireNotEditable();
        assertThat(Program.all(form.target(), JComboBox.class).get(1).getSelectedItem()).isEqualTo("Нет доступа");
        fill(form, null, "new", "Станция Б", "Полный доступ");
        assertThat(Program.rows(main.table())).contains("Семён|Станция Б|Полный доступ");
        assertThat(manager.checkPassword("new")).isFalse();
        // The old password being free again shows the change replaced it.
        assertThat(manager.checkPassword("old")).isTrue();

        // a double-click opens the same form
        int row = Program.select(main.table(), "Семён");
        JTable table = main.table().target();
        Rectangle cell = GuiActionRunner.execute(() -> table.getCellRect(row, 0, true));
        // A click with click count 2 is dispatched at a point inside the row's first cell;
        // invokeLater keeps the test thread from blocking on the form it opens.
        SwingUtilities.invokeLater(() -> table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_CLICKED,
                System.currentTimeMillis(), 0, cell.x + 5, cell.y + 5, 2, false)));
        // An empty password leaves the stored one in place, which the check below confirms.
        fill(Program.find(robot, operatorInfo.class), null, "", "Станция А", "Нет доступа");
        assertThat(Program.rows(main.table())).contains("Семён|Станция А|Нет доступа");
        assertThat(manager.checkPassword("new")).isFalse();
    }

    @Test
    void deleteAsksFirstAndNoKeepsTheOperator() throws Exception {
        Program.manager().addUser("Фёдор", "f", Program.manager().getAccess()[0].id, -1);
        main = Program.mainWindow(robot);

        Program.select(main.table(), "Фёдор");
        Program.press(main, "Удалить");
        // No must keep the row; the table is checked before the yes path is tried.
        Program.click(robot, Program.optionPane(robot).requireMessage("Удалить пользователя?").noButton().target());
        assertThat(Program.rows(main.table())).anyMatch(r -> r.startsWith("Фёдор|"));

        Program.select(main.table(), "Фёдор");
        Program.press(main, "Удалить");
        Program.click(robot, Program.optionPane(robot).yesButton().target());
        assertThat(Program.rows(main.table())).noneMatch(r -> r.startsWith("Фёдор|"));
    }
}
