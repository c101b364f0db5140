/*
 * Drives the stations dialog opened from the main window. It adds, changes and deletes stations,
 * rejects bad addresses and ports, and checks a station password against a listening socket. enter
 * fills the dialog's four text fields in layout order and presses the named button, so the dialog
 * field must be opened first. After the dialog closes, the operators table must show the renamed
 * station and keep its row selected.
 */
package NorteTia;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.ServerSocket;
import java.util.List;

import javax.swing.JTextField;

import org.assertj.swing.fixture.DialogFixture;
import org.junit.jupiter.api.Test;

/** Stations and the station password check, opened from the main window. */
class StationsTest extends Program {

    private DialogFixture main;
    private DialogFixture dialog;

    /** Types name, IP address, port and password into the fields and presses button. */
    private void enter(String button, String name, String ip, String port, String password) {
        // Plain text fields in layout order: name, address, port, password.
        List<JTextField> fields = Program.all(dialog.target(), JTextField.class);
        Program.type(fields.get(0), name);
        Program.type(fields.get(1), ip);
        Program.type(fields.get(2), port);
        Program.type(fields.get(3), password);
        Program.press(dialog, button);
    }

    @Test
    void stationsAreAddedChangedDeletedAndShowInTheOperatorsTable() throws Exception {
        IGuiManager manager = Program.manager();
        manager.addStation("Узел", 0x7F000003, 10011, "u");
        manager.addUser("Оператор без станции", "ob", manager.getAccess()[0].id, -1);
        // Ties the operator to the last station in the list, taken to be the one just added.
        manager.addUser("Оператор узла", "on", manager.getAccess()[0].id, manager.getStations()[manager.getStations().length - 1].id);
        main = Program.mainWindow(robot);
        // The row is kept to check that the selection survives the dialog.
        int row = Program.select(main.table(), "Оператор узла");
        dialog = Program.open(main, "Станции...", stations.class);

        enter("Добавить", "Восток", "10.1.2.3", "10011", "v");
        enter("Добавить", "Запад", "192.168.0.254", "10012", "z");
        assertThat(Program.rows(dialog.table())).contains("Восток|10.1.2.3|10011", "Запад|192.168.0.254|10012");
        // Counted before the three bad adds; none of them may add a station.
        int before = manager.getStations().length;
        enter("Добавить", "Север", "abc.1", "10011", "s");
        Program.click(robot, Program.optionPane(robot).requireMessage("Неверный IP адрес: abc.1").okButton().target());
        // An address part above 255 must also be refused; only the OK button is checked here.
        enter("Добавить", "Север", "10.0.0.256", "10011", "s");
        Program.click(robot, Program.optionPane(robot).okButton().target());
        enter("Добавить", "Север", "10.0.0.1", "порт", "s");
        Program.click(robot, Program.optionPane(robot).requireMessage("Неверный порт: порт").okButton().target());
        assertThat(manager.getStations()).hasSize(before);

        Program.select(dialog.table(), "Запад");
        // Selecting a row loads its values into the fields, and the address shows in dotted form.
        assertThat(Program.all(dialog.target(), JTextField.class).get(1).getText()).isEqualTo("192.168.0.254");
        enter("Изменить", "Запад", "192.168.0.254", "2000", "z");
        assertThat(Program.rows(dialog.table())).contains("Запад|192.168.0.254|2000");

        Program.select(dialog.table(), "Восток");
        Program.press(dialog, "Удалить");
        Program.click(robot, Program.optionPane(robot).requireMessage("Удалить станцию Восток?").yesButton().target());
        assertThat(Program.rows(dialog.table())).noneMatch(r -> r.startsWith("Восток|"));

        Program.select(dialog.table(), "Узел");
        // Renames the station that an operator uses; after close, the operators table must show
        // the new name.
        enter("Изменить", "Узел связи", "127.0.0.3", "10011", "u");
        Program.press(dialog, "Закрыть");
        assertThat(Program.rows(main.table())).contains("Оператор узла|Узел связи|Полный доступ");
        assertThat(main.table().target().getSelectedRow()).isEqualTo(row);
    }

    @Test
    void checkSaysAcceptedWrongPasswordOrNoConnection() throws Exception {
        int port = Program.freePort();
        // try-with-resources closes the listening socket when the block ends.
        try (ServerSocket station = StationStandIn.start("st-pw", port)) {
            dialog = Program.open(Program.mainWindow(robot), "Станции...", stations.class);
            enter("Проверить", "", "127.0.0.1", Integer.toString(port), "st-pw");
            Program.click(robot, Program.optionPane(robot).requireMessage("Пароль принят").okButton().target());
            enter("Проверить", "", "127.0.0.1", Integer.toString(port), "wrong");
            Program.click(robot, Program.optionPane(robot).requireMessage("Неверный пароль").okButton().target());
        }
        // A freshly found free port has no listener, so the check reports no connection; only the
        // start of the message is matched.
        enter("Проверить", "", "127.0.0.1", Integer.toString(Program.freePort()), "st-pw");
        assertThat(Program.optionPane(robot).target().getMessage().toString()).startsWith("Нет соединения со станцией");
    }
}
