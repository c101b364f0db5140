package NorteTia;

import static org.assertj.core.api.Assertions.assertThat;

import NorteTia.IGuiManagerPackage.station;
import NorteTia.IGuiManagerPackage.user;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** J13: the manager's operations that no screen uses, through _IGuiManagerStub and IGuiManagerPOA. */
class ManagerTest {

    @Test
    void operationsNoScreenUsesMakeTheRoundTrip() throws Exception {
        IGuiManager manager = Program.manager();
        assertThat(manager).isInstanceOf(_IGuiManagerStub.class);

        assertThat(manager.addStation("Станция J13", 0x0A000001, 10011, "pw")).isTrue();
        int stationId = Arrays.stream(manager.getStations()).filter(s -> s.name.equals("Станция J13")).findFirst().get().id;
        assertThat(manager.changeStationName(stationId, "Станция J13б")).isTrue();
        assertThat(manager.changeStationIP(stationId, 0xC0A80102)).isTrue();
        assertThat(manager.changeStationPort(stationId, 2000)).isTrue();
        assertThat(manager.changeStationPassword(stationId, "new-pw")).isTrue();
        station changed = Arrays.stream(manager.getStations()).filter(s -> s.id == stationId).findFirst().get();
        assertThat(changed.name + " " + changed.ip + " " + changed.port + " " + changed.password)
                .isEqualTo("Станция J13б " + 0xC0A80102 + " 2000 new-pw");
        assertThat(manager.changeStationPort(-5, 1)).isFalse();

        assertThat(manager.checkPassword("пароль J13")).isTrue();
        assertThat(manager.addUser("Оператор J13", "пароль J13", manager.getAccess()[0].id, stationId)).isTrue();
        assertThat(manager.checkPassword("пароль J13")).isFalse();
        user u = Arrays.stream(manager.getUsers()).filter(x -> x.name.equals("Оператор J13")).findFirst().get();
        assertThat(u.accessID).isEqualTo(manager.getAccess()[0].id);
        assertThat(u.stationID).isEqualTo(stationId);
        assertThat(manager.getShortPassword("0123456789ab")).isEqualTo("01234567");

        assertThat(manager.addAdmin("Админ J13", "x")).isTrue();
        assertThat(manager.addAccess("Правило J13", 5L << 40)).isTrue();
        assertThat(Arrays.stream(manager.getAccess()).filter(a -> a.name.equals("Правило J13")).findFirst().get().mode).isEqualTo(5L << 40);

        assertThat(manager.deleteUserByName("Оператор J13")).isTrue();
        assertThat(manager.deleteStationByName("Станция J13б")).isTrue();
        assertThat(manager.deleteAccessByName("Правило J13")).isTrue();
        assertThat(manager.deleteAdminByName("Админ J13")).isTrue();
        assertThat(manager.deleteAdminByName("Админ J13")).isFalse();
        assertThat(manager.getUserByID(u.id).name).isEmpty();
        assertThat(Arrays.stream(manager.getAdmins()).map(a -> a.name)).containsExactly(Program.ADMIN);
    }
}
