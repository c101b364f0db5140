/*
 * Checks the action controller that other programs call with an operator password and a button
 * number, and the journal dialog that lists those calls. Before all tests, the manager creates an
 * access rule with mode 1, a station, and an operator tied to both. A controller stub is then
 * bound to the IActionController object at the same address. The first test checks the answers for
 * a known and an unknown password; the second makes two calls and then filters the journal by
 * operator and by period.
 */
package NorteTia;

import static org.assertj.core.api.Assertions.assertThat;

import NorteTia.IActionControllerPackage.strSmallStationDataHolder;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.swing.JTextField;

import org.assertj.swing.fixture.DialogFixture;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StringHolder;
import org.omg.CORBA.portable.ObjectImpl;

/** The action controller that other programs call, and the journal of its answers. */
class JournalTest extends Program {

    /**
     * Raw UTF-8 bytes because the controller takes the password as a byte array; it matches the
     * password given to addUser below.
     */
    private static final byte[] PASSWORD = "диспетчер-1".getBytes(StandardCharsets.UTF_8);
    private static _IActionControllerStub controller;

    @BeforeAll
    static void operatorAllowedButtonZeroOnly() throws Exception {
        IGuiManager manager = Program.manager();
        // With mode 1 the operator is allowed button 0 and refused button 1, as the tests check.
        manager.addAccess("Только кнопка 0", 1L);
        manager.addStation("Пульт", 0x0A000009, 10011, "p");
        // Ids are looked up by name because the manager assigns them; get() throws if the add
        // above did not happen.
        int rule = Arrays.stream(manager.getAccess()).filter(a -> a.name.equals("Только кнопка 0")).findFirst().get().id;
        int station = Arrays.stream(manager.getStations()).filter(s -> s.name.equals("Пульт")).findFirst().get().id;
        manager.addUser("Диспетчер", "диспетчер-1", rule, station);
        controller = new _IActionControllerStub();
        // The stub takes over the delegate of the object resolved from the corbaloc reference,
        // which gives a typed stub without a helper narrow.
        controller._set_delegate(((ObjectImpl) ORB.init(new String[]{""}, null)
                .string_to_object("corbaloc::" + Program.address() + "/IActionController"))._get_delegate());
    }

    @Test
    void controllerAnswersFromTheOperatorsAccessLevel() {
        strSmallStationDataHolder station = new strSmallStationDataHolder();
        // 1 means allowed and 0 refused; when allowed, the holder receives the operator's station
        // name, address and password.
        assertThat(controller.IsAllowed(PASSWORD, (byte) 0, station)).isEqualTo(1);
        assertThat(station.value.name + " " + station.value.ip + " " + station.value.password).isEqualTo("Пульт " + 0x0A000009 + " p");
        assertThat(controller.IsAllowed(PASSWORD, (byte) 1, station)).isZero();
        assertThat(controller.IsAllowedLight(PASSWORD, (byte) 0)).isEqualTo(1);
        assertThat(controller.IsAllowedLight(PASSWORD, (byte) 1)).isZero();
        StringHolder name = new StringHolder();
        assertThat(controller.GetOperatorName(PASSWORD, name)).isEqualTo(1);
        assertThat(name.value).isEqualTo("Диспетчер");
        assertThat(controller.CheckOperator(PASSWORD, "Диспетчер", false)).isEqualTo(1);
        assertThat(controller.CheckOperator(PASSWORD, "Другой", false)).isZero();

        byte[] unknown = "нет такого".getBytes(StandardCharsets.UTF_8);
        assertThat(controller.GetOperatorName(unknown, name)).isZero();
        // For an unknown password the out values come back empty, so the holders' values from the
        // earlier calls are overwritten.
        assertThat(name.value).isEmpty();
        assertThat(controller.IsAllowed(unknown, (byte) 0, station)).isZero();
        assertThat(station.value.name).isEmpty();
    }

    @Test
    void journalListsTheCallsAndFiltersThemByPeriodAndOperator() throws Exception {
        controller.IsAllowedLight(PASSWORD, (byte) 0);
        controller.IsAllowed(PASSWORD, (byte) 1, new strSmallStationDataHolder());
        DialogFixture dialog = Program.open(Program.mainWindow(robot), "Просмотр действий операторов", journalInfo.class);
        // Rows are matched by their last cells only, because the calls above fix just those cells.
        assertThat(Program.rows(dialog.table())).anyMatch(r -> r.endsWith("|Диспетчер|Пульт|Кнопка 0: разрешено"))
                .anyMatch(r -> r.endsWith("|Диспетчер|Пульт|Кнопка 1: запрещено"));

        List<JTextField> fields = Program.all(dialog.target(), JTextField.class);
        Program.type(fields.get(2), "Диспетчер");
        Program.press(dialog, "Показать"); // today, the fields' first values
        assertThat(Program.rows(dialog.table())).isNotEmpty().allMatch(r -> r.contains("|Диспетчер|"));
        Program.type(fields.get(2), "Другой");
        Program.press(dialog, "Показать");
        assertThat(dialog.table().rowCount()).isZero();

        // A period with none of the calls in it must show no rows, while the show-all button
        // ignores the filters and lists every record the manager returns.
        Program.type(fields.get(0), "01.01.2020");
        Program.type(fields.get(1), "31.12.2020 23:59");
        Program.type(fields.get(2), "");
        Program.press(dialog, "Показать");
        assertThat(dialog.table().rowCount()).isZero();
        Program.press(dialog, "Показать все");
        assertThat(dialog.table().rowCount()).isEqualTo(Program.manager().getJournalRecord().length);

        // A day that does not exist must be refused with a message naming the input.
        Program.type(fields.get(1), "31.02");
        Program.press(dialog, "Показать");
        assertThat(Program.optionPane(robot).target().getMessage().toString()).startsWith("Неверная дата: 31.02");
    }
}
