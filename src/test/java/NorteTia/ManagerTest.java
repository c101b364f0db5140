/*
 * Calls, through the CORBA stub, the manager operations that no dialog triggers, and checks each
 * true or false result and the reads that follow. A station, an operator, an administrator and an
 * access rule are created, changed and then deleted by name, so the shared server loses what this
 * test added.
 */
package NorteTia;

import static org.assertj.core.api.Assertions.assertThat;

import NorteTia.IGuiManagerPackage.station;
import NorteTia.IGuiManagerPackage.user;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The manager's operations that no screen uses, through _IGuiManagerStub and IGuiManagerPOA. */
class ManagerTest {

    @Test
    void operationsNoScreenUsesMakeTheRoundTrip() throws Exception {
        IGuiManager manager = Program.manager();
        // The manager reached by address must be the generated stub, not a local object.
        assertThat(manager).isInstanceOf(_IGuiManagerStub.class);

        assertThat(manager.addStation("Станция М", 0x0A000001, 10011, "pw")).isTrue();
        int stationId = Arrays.stream(manager.getStations()).filter(s -> s.name.equals("Станция М")).findFirst().get().id;
        assertThat(manager.changeStationName(stationId, "Станция Мб")).isTrue();
        assertThat(manager.changeStationIP(stationId, 0xC0A80102)).isTrue();
        assertThat(manager.changeStationPort(stationId, 2000)).isTrue();
        assertThat(manager.changeStationPassword(stationId, "new-pw")).isTrue();
        station changed = Arrays.stream(manager.getStations()).filter(s -> s.id == stationId).findFirst().get();
        assertThat(changed.name + " " + changed.ip + " " + changed.port + " " + changed.password)
                .isEqualTo("Станция Мб " + 0xC0A80102 + " 2000 new-pw");
        // An id no station has returns false rather than throwing.
        assertThat(manager.changeStationPort(-5, 1)).isFalse();

        // checkPassword is true while a password is unused; once addUser takes it, the same call
        // returns false.
        assertThat(manager.checkPassword("пароль М")).isTrue();
        assertThat(manager.addUser("Оператор М", "пароль М", manager.getAccess()[0].id, stationId)).isTrue();
        assertThat(manager.checkPassword("пароль М")).isFalse();
        user u = Arrays.stream(manager.getUsers()).filter(x -> x.name.equals("Оператор М")).findFirst().get();
        assertThat(u.accessID).isEqualTo(manager.getAccess()[0].id);
        assertThat(u.stationID).isEqualTo(stationId);
        // Example: the 12-character input comes back as its first 8 characters.
        assertThat(manager.getShortPassword("0123456789ab")).isEqualTo("01234567");

        assertThat(manager.addAdmin("Админ М", "x")).isTrue();
        // 5L << 40 lies above the 32-bit range, so the read-back shows that the mode travels as a
        // full long.
        assertThat(manager.addAccess("Правило М", 5L << 40)).isTrue();
        assertThat(Arrays.stream(manager.getAccess()).filter(a -> a.name.equals("Правило М")).findFirst().get().mode).isEqualTo(5L << 40);

        assertThat(manager.deleteUserByName("Оператор М")).isTrue();
        assertThat(manager.deleteStationByName("Станция Мб")).isTrue();
        assertThat(manager.deleteAccessByName("Правило М")).isTrue();
        assertThat(manager.deleteAdminByName("Админ М")).isTrue();
        // The second delete of the same name finds nothing and returns false.
        assertThat(manager.deleteAdminByName("Админ М")).isFalse();
        // A deleted id yields a user with an empty name rather than an exception.
        assertThat(manager.getUserByID(u.id).name).isEmpty();
        assertThat(Arrays.stream(manager.getAdmins()).map(a -> a.name)).containsExactly(Program.ADMIN);
    }
}
