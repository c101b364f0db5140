/*
 * Starts the program through its main method in a separate thread and checks how it ends in four
 * cases: a typed address with a wrong password, a cancelled address prompt, an unreachable server,
 * and a login whose main window is then closed. A no-exit security manager is installed once for
 * the class and records System.exit codes in a shared list instead of ending the JVM. The list is
 * emptied before each test, so each test sees only its own exits. An empty list means the program
 * ended by its thread returning, and a recorded 0 means it called exit with status 0.
 */
package NorteTia;

import static org.assertj.core.api.Assertions.assertThat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JTable;

import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.security.NoExitSecurityManagerInstaller;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Connecting, login and the operators' list: the program started as a user starts it. */
class GuiClientTest extends Program {

    private static NoExitSecurityManagerInstaller noExit;
    /**
     * Copy-on-write because exits::add runs on whichever thread calls exit while the test thread
     * reads the list.
     */
    private static final List<Integer> exits = new CopyOnWriteArrayList<>();

    @BeforeAll
    static void blockExit() {
        noExit = NoExitSecurityManagerInstaller.installNoExitSecurityManager(exits::add);
    }

    @AfterAll
    static void allowExit() {
        noExit.uninstall();
    }

    @BeforeEach
    void clearExits() {
        exits.clear();
    }

    @Test
    void addressTypedIntoPromptThenWrongPasswordPrintsLoginErrorAndEnds() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        // Standard output is captured to read the program's login messages; the finally block
        // restores it even when a step fails.
        System.setOut(new PrintStream(out, true));
        try {
            Thread main = Program.start();
            DialogFixture prompt = Program.find(robot, inputip.class);
            Program.type(prompt.textBox().target(), Program.address());
            Program.press(prompt, "ok");
            Program.login(robot, Program.ADMIN, "wrong");
            // Waits at most TIMEOUT milliseconds; a thread that is no longer alive shows main
            // returned on its own.
            main.join(Program.TIMEOUT);
            assertThat(main.isAlive()).isFalse();
        } finally {
            System.setOut(stdout);
        }
        assertThat(out.toString()).contains("login error").doesNotContain("login ok");
        assertThat(exits).isEmpty();
    }

    @Test
    void cancelledPromptQuitsQuietly() throws Exception {
        Thread main = Program.start();
        Program.press(Program.find(robot, inputip.class), "cancel");
        main.join(Program.TIMEOUT);
        assertThat(main.isAlive()).isFalse();
        assertThat(exits).isEmpty();
    }

    @Test
    void unreachableServerGetsTheBoxAndEnds() throws Exception {
        // the ORB's connect retries, shortened for this test only
        System.setProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts", "100:500:100:500");
        try {
            // freePort releases the port it found, so nothing listens there and the connect fails.
            Program.start("127.0.0.1:" + Program.freePort());
            Program.click(robot, Program.optionPane(robot).requireMessage("Не могу подключиться к серверу").okButton().target());
        } finally {
            System.clearProperty("com.sun.corba.ee.transport.ORBTCPConnectTimeouts");
        }
        // Lets the event queue settle so the exit that follows the message box is recorded before
        // the check.
        robot.waitForIdle();
        assertThat(exits).containsExactly(0);
    }

    @Test
    void loginOpensOperatorsListAndClosingItEndsTheProgram() throws Exception {
        // Added before the program starts, with station -1 and access entry 1, which the table
        // shows as an empty station cell and the "Нет доступа" level.
        Program.manager().addUser("Оператор списка", "list-password", Program.manager().getAccess()[1].id, -1);
        DialogFixture main = Program.mainWindow(robot);
        assertThat(main.target().getTitle()).isEqualTo("Список операторов системы");
        JTable table = main.table().target();
        assertThat(table.getColumnName(0) + "/" + table.getColumnName(1) + "/" + table.getColumnName(2)).isEqualTo("Имя/Станция/Права");
        assertThat(table.getSelectedRow()).isEqualTo(0);
        assertThat(Program.rows(main.table())).contains("Оператор списка||Нет доступа");
        main.close();
        robot.waitForIdle();
        assertThat(exits).containsExactly(0);
    }
}
