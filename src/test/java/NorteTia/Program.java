package NorteTia;

import java.awt.Component;
import java.awt.Container;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.assertj.swing.core.BasicRobot;
import org.assertj.swing.core.GenericTypeMatcher;
import org.assertj.swing.core.Robot;
import org.assertj.swing.edt.GuiActionRunner;
import org.assertj.swing.finder.JOptionPaneFinder;
import org.assertj.swing.finder.WindowFinder;
import org.assertj.swing.fixture.AbstractContainerFixture;
import org.assertj.swing.fixture.DialogFixture;
import org.assertj.swing.fixture.JOptionPaneFixture;
import org.assertj.swing.fixture.JTableFixture;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.omg.CORBA.ORB;

/**
 * The server stand-in, started once for all tests, and the program driven as a user drives it.
 * Buttons are pressed and text is typed through Swing itself: without a window manager the X
 * server may still hand a click to a window that Java has just closed.
 */
abstract class Program {

    static final String ADMIN = "admin";
    static final String PASSWORD = "secret";
    static final int TIMEOUT = 20000;
    private static String address;
    private static IGuiManager manager;
    protected Robot robot;

    @BeforeEach
    void startRobot() {
        robot = BasicRobot.robotWithCurrentAwtHierarchy();
    }

    /** Closes every window the test left open. */
    @AfterEach
    void closeWindows() {
        robot.cleanUp();
    }

    /** host:port of the server stand-in. */
    static synchronized String address() throws Exception {
        if (address == null) {
            int port = freePort();
            ServerStandIn.start(ADMIN, PASSWORD, port);
            address = "127.0.0.1:" + port;
        }
        return address;
    }

    static int freePort() throws Exception {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** The manager as the program reaches it. */
    static synchronized IGuiManager manager() throws Exception {
        if (manager == null) {
            manager = IGuiManagerHelper.narrow(ORB.init(new String[]{""}, null)
                    .string_to_object("corbaloc::" + address() + "/IGuiManager"));
        }
        return manager;
    }

    /** Runs GuiClient.main(args) in its own thread, as the program starts. */
    static Thread start(String... args) {
        Thread main = new Thread(() -> GuiClient.main(args));
        main.start();
        return main;
    }

    /** Types name and password into the login box and presses ok. */
    static void login(Robot robot, String name, String password) {
        DialogFixture login = find(robot, login.class);
        type(login.textBox(exactly(JTextField.class)).target(), name);
        type(login.textBox(exactly(JPasswordField.class)).target(), password);
        press(login, "ok");
    }

    /** Starts the program, logs in as the first administrator and returns the main window. */
    static DialogFixture mainWindow(Robot robot) throws Exception {
        start(address());
        login(robot, ADMIN, PASSWORD);
        return find(robot, mainDialog.class);
    }

    static DialogFixture find(Robot robot, Class<? extends java.awt.Dialog> type) {
        return WindowFinder.findDialog(type).withTimeout(TIMEOUT).using(robot);
    }

    static JOptionPaneFixture optionPane(Robot robot) {
        return JOptionPaneFinder.findOptionPane().withTimeout(TIMEOUT).using(robot);
    }

    /** Selects the table's row that shows text and returns its index. */
    static int select(JTableFixture table, String text) {
        int row = table.cell(text).row();
        GuiActionRunner.execute(() -> table.target().setRowSelectionInterval(row, row));
        return row;
    }

    static void type(JTextComponent field, String text) {
        GuiActionRunner.execute(() -> field.setText(text));
    }

    /** Clicks button; a dialog that it opens stays up. */
    static void click(Robot robot, AbstractButton button) {
        later(robot, button::doClick);
    }

    /** Runs action as the user's own step: on the event thread, not waiting for a dialog it opens. */
    static void later(Robot robot, Runnable action) {
        SwingUtilities.invokeLater(action);
        robot.waitForIdle();
    }

    /** Clicks the button with text in window. */
    static void press(AbstractContainerFixture<?, ?, ?> window, String text) {
        click(window.robot(), window.button(new GenericTypeMatcher<javax.swing.JButton>(javax.swing.JButton.class) {
            protected boolean isMatching(javax.swing.JButton c) {
                return text.equals(c.getText());
            }
        }).target());
    }

    /** Clicks the button with text in window and returns the dialog of type that it opens. */
    static DialogFixture open(DialogFixture window, String text, Class<? extends java.awt.Dialog> type) {
        press(window, text);
        return find(window.robot(), type);
    }

    /** The table's rows, each as its cells joined by "|". */
    static List<String> rows(JTableFixture table) {
        List<String> rows = new ArrayList<>();
        for (String[] row : table.contents()) {
            rows.add(String.join("|", row));
        }
        return rows;
    }

    static <T extends Component> GenericTypeMatcher<T> exactly(Class<T> type) {
        return new GenericTypeMatcher<T>(type) {
            protected boolean isMatching(T c) {
                return c.getClass() == type;
            }
        };
    }

    /** The components of exactly type in container, in the order they were laid out. */
    static <T extends Component> List<T> all(Container container, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(container, type, found);
        return found;
    }

    private static <T extends Component> void collect(Container container, Class<T> type, List<T> found) {
        for (Component c : container.getComponents()) {
            if (c.getClass() == type) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                collect((Container) c, type, found);
            }
        }
    }
}
