/*
 * AssertJ Swing tests of the access level dialog, built on helpers from Program. Before each test
 * the main window is opened; a test may seed rules and users through the manager and then opens
 * the dialog by its text. The tests tick check boxes and pick rules from the list, then check two
 * things: what the dialog shows, and the mode bit mask the manager stores. Answers to the
 * "Свойства были изменены" question decide whether ticks are saved.
 */
package NorteTia;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.JCheckBox;
import javax.swing.JList;

import org.assertj.swing.core.matcher.JButtonMatcher;
import org.assertj.swing.fixture.DialogFixture;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Access levels, opened from the main window. */
class AccessLevelTest extends Program {

    /**
     * Box texts used by several tests; they must match the dialog's check box labels exactly.
     */
    private static final String MONITORING_WITH_PORTS = "Мониторинг с управлением портом";
    private static final String MONITORING_WITHOUT_PORTS = "Мониторинг без управления портом";
    private static final String TARIF = "Снятие тарификации";
    private DialogFixture main;
    private DialogFixture dialog;

    @BeforeEach
    void openMainWindow() throws Exception {
        // Each test starts from a freshly opened main window.
        main = Program.mainWindow(robot);
    }

    private void openDialog() {
        dialog = Program.open(main, "Уровни доступа...", accessLevel.class);
    }

    private JCheckBox box(String text) {
        // The first check box whose text equals the given one; get() throws and fails the test if
        // there is none.
        return Program.all(dialog.target(), JCheckBox.class).stream().filter(b -> b.getText().equals(text)).findFirst().get();
    }

    private void tick(String text) {
        Program.click(robot, box(text));
    }

    private void choose(String rule) {
        JList<?> list = dialog.list().target();
        // Selects the rule by its displayed value and scrolls to it, through Program.later.
        Program.later(robot, () -> list.setSelectedValue(rule, true));
    }

    private List<String> ticked() {
        // Texts of the ticked boxes in component order; callers compare them ignoring order.
        return Program.all(dialog.target(), JCheckBox.class).stream().filter(JCheckBox::isSelected).map(JCheckBox::getText).collect(Collectors.toList());
    }

    private void addRule(String name) {
        // Opens the name input from the dialog's "Добавить" button, types the name and confirms
        // with ok.
        DialogFixture input = Program.open(dialog, "Добавить", inputAccessName.class);
        Program.type(input.textBox().target(), name);
        Program.press(input, "ok");
    }

    private static long mode(String rule) throws Exception {
        // Reads the stored mode straight from the manager, bypassing the dialog, for the first
        // rule with that name.
        return Arrays.stream(Program.manager().getAccess()).filter(a -> a.name.equals(rule)).findFirst().get().mode;
    }

    /**
     * The tariff box and the delete button stay disabled until a rule is chosen, and an empty name
     * adds no entry. Switching rules after ticking asks to save, and Yes stores bits 10, 11 and 12
     * (1024 + 2048 + 4096 = 7168). Ticking the monitoring-with-ports box also ticks the one
     * without ports, and after reopening all three still show.
     */
    @Test
    void ticksOfAnAddedRuleAreSavedOnSwitchingAndShowAfterReopening() throws Exception {
        openDialog();
        assertThat(box(TARIF).isEnabled()).isFalse();
        dialog.button(JButtonMatcher.withText("Удалить")).requireDisabled();
        addRule("Дежурный");
        addRule("");
        addRule("Инженер");
        assertThat(dialog.list().contents()).endsWith("Дежурный", "Инженер").doesNotContain("");

        choose("Дежурный");
        assertThat(box(TARIF).isEnabled()).isTrue();
        tick(MONITORING_WITH_PORTS);
        tick(TARIF);
        choose("Инженер");
        Program.click(robot, Program.optionPane(robot).requireMessage("Свойства были изменены").yesButton().target());
        assertThat(mode("Дежурный")).isEqualTo(1L << 10 | 1L << 11 | 1L << 12);
        Program.press(dialog, "Закрыть");

        IGuiManager manager = Program.manager();
        // The operator gets the new rule's id and station -1, so the main table row is expected
        // with nothing between the operator name and the rule.
        manager.addUser("Дежурный оператор", "d", Arrays.stream(manager.getAccess()).filter(a -> a.name.equals("Дежурный")).findFirst().get().id, -1);
        openDialog();
        choose("Дежурный");
        assertThat(ticked()).containsExactlyInAnyOrder(MONITORING_WITH_PORTS, MONITORING_WITHOUT_PORTS, TARIF);
        Program.press(dialog, "Закрыть");
        assertThat(Program.rows(main.table())).contains("Дежурный оператор||Дежурный");
    }

    /**
     * Pressing "Добавить" with unsaved ticks asks the same save question; Yes stores 1 << 10 =
     * 1024 for the edited rule and leaves the new rule selected. Deleting asks first: No keeps the
     * rule, Yes removes it from the list and from the manager.
     */
    @Test
    void editedRuleIsSavedWhenAddingAndARuleIsDeletedOnlyAfterYes() throws Exception {
        Program.manager().addAccess("Монтажник", 0L);
        openDialog();
        choose("Монтажник");
        tick(TARIF);
        addRule("Стажёр");
        Program.click(robot, Program.optionPane(robot).requireMessage("Свойства были изменены").yesButton().target());
        assertThat(mode("Монтажник")).isEqualTo(1L << 10);
        assertThat(dialog.list().contents()).contains("Монтажник", "Стажёр");
        assertThat(dialog.list().target().getSelectedValue()).isEqualTo("Стажёр");

        Program.press(dialog, "Удалить");
        Program.click(robot, Program.optionPane(robot).requireMessage("Удалить правила доступа?").noButton().target());
        assertThat(dialog.list().contents()).contains("Стажёр");
        Program.press(dialog, "Удалить");
        Program.click(robot, Program.optionPane(robot).yesButton().target());
        assertThat(dialog.list().contents()).doesNotContain("Стажёр");
        assertThat(Arrays.stream(Program.manager().getAccess()).map(a -> a.name)).doesNotContain("Стажёр");
    }

    /**
     * Ticking one permission also ticks the ones it depends on, nine boxes in all for the terminal
     * command entry. The select-all box first gives 21 ticked boxes, then none. Ticking card
     * editing and then software loading gives exactly four.
     */
    @Test
    void permissionsTickThoseTheyDependOn() throws Exception {
        Program.manager().addAccess("Зависимости", 0L);
        openDialog();
        choose("Зависимости");
        tick("Ввод команд в терминал");
        assertThat(ticked()).containsExactlyInAnyOrder("Ввод команд в терминал", "Открытие терминалала для чтения",
                "Рестарт модулей", "Установка времени", "Изменение карточек абонентов", "Просмотр карточек абонентов",
                "Работа с окном АТС в SMPАдминистраторе", MONITORING_WITH_PORTS, MONITORING_WITHOUT_PORTS);
        tick("Выст./убр. все");
        assertThat(ticked()).hasSize(21);
        tick("Выст./убр. все");
        assertThat(ticked()).isEmpty();
        tick("Изменение карточек абонентов");
        tick("Загрузка ПО");
        assertThat(ticked()).containsExactlyInAnyOrder("Изменение карточек абонентов", "Просмотр карточек абонентов",
                "Загрузка ПО", "Работа с окном АТС в SMPАдминистраторе");
    }

    /**
     * Closing with unsaved ticks asks to save. Cancel keeps the dialog open, No closes it and
     * leaves the mode at 0, and Yes stores 1 << 17 = 131072. The two operators give the main table
     * rows, so the test can check that the selected row is unchanged after saving.
     */
    @Test
    void closingAfterAChangeAsksCancelKeepsNoDiscardsYesSaves() throws Exception {
        Program.manager().addAccess("Закрытие", 0L);
        Program.manager().addUser("Оператор А", "al-a", Program.manager().getAccess()[0].id, -1);
        Program.manager().addUser("Оператор Б", "al-b", Program.manager().getAccess()[0].id, -1);
        openDialog();
        choose("Закрытие");
        tick("Использование PCPhone");
        Program.press(dialog, "Закрыть");
        Program.click(robot, Program.optionPane(robot).requireMessage("Свойства были изменены").cancelButton().target());
        dialog.requireVisible();
        Program.press(dialog, "Закрыть");
        Program.click(robot, Program.optionPane(robot).noButton().target());
        dialog.requireNotVisible();
        assertThat(mode("Закрытие")).isZero();

        int row = Program.select(main.table(), "Оператор Б");
        openDialog();
        choose("Закрытие");
        tick("Использование PCPhone");
        Program.press(dialog, "Закрыть");
        Program.click(robot, Program.optionPane(robot).yesButton().target());
        assertThat(mode("Закрытие")).isEqualTo(1L << 17);
        assertThat(main.table().target().getSelectedRow()).isEqualTo(row);
    }
}
