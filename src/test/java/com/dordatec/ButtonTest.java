/*
 * Checks, through console lines and the printed output, what each button of the GUI b does when
 * Steve clicks it. writeButtons writes b and the main GUI's components. It also writes a data file
 * that gives Steve rank member, a button whose five judges all pass, and eight buttons with one
 * stopping judge each. The remaining buttons add or remove components, run commands as op or with
 * the text of field 7, or close the GUI.
 */
package com.dordatec;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Clicking the buttons of the GUI "b": judges, added and removed components, commands. */
class ButtonTest extends PluginHarness {
    /** One judge of each Type that lets Steve (permission vip, typed "yes", rank member) through. */
    private static final String[] PASSING = {
        "{Type: 1, Left: '5', Right: '3', Symbol: '>', Msg: '&cone'}",
        "{Type: 2, Permission: vip, Msg: '&ctwo'}",
        "{Type: 3, LeftString: abc, RightString: b, Type2: contains, Msg: '&cthree'}",
        "{Type: 4, FileName: data, InfoPath: '%player%.rank', Type2: equals, Equals: banned, Msg: '&cfour'}",
        "{Type: 5, RightString: 'YES', Type2: equals, Msg: '&cfive'}"};
    /**
     * Each entry changes one value of a passing judge: '2' > '3' fails, Steve lacks admin, abc
     * holds no z, member equals member, and no differs from yes. The last three break the judge
     * itself with the symbol '!', the non-number five and the empty path Steve.title.
     */
    private static final String[] STOPPING = {
        PASSING[0].replace("'5'", "'2'"), PASSING[1].replace("vip", "admin"), PASSING[2].replace(": b", ": z"),
        PASSING[3].replace("banned", "member"), PASSING[4].replace("YES", "no"),
        PASSING[0].replace("'>'", "'!'"), PASSING[0].replace("'5'", "five"),
        PASSING[3].replace("rank", "title").replace("equals, Equals", "NotEquals, NotEquals")};

    @BeforeEach
    void writeButtons() throws Exception {
        writeMainGui();
        write("CustomFile/data.yml", "Steve: {rank: member}");
        StringBuilder judges = new StringBuilder("Judge: {");
        for (int i = 0; i < PASSING.length; i++) {
            // The comma goes before every entry but the first, so the result is one valid map from
            // j0 to j4.
            judges.append(i == 0 ? "" : ", ").append("j").append(i).append(": ").append(PASSING[i]);
        }
        // Its command runs only when all five judges pass, so one wrong PASSING entry fails the
        // first test.
        writeButton("pass", "IsJudgeOpen: true", "JudgeList: [j0, j1, j2, j3, j4]", judges + "}", "TextFieldID: 7", "Commands: [say passed]");
        for (int i = 0; i < STOPPING.length; i++) {
            writeButton("stop" + i, "IsJudgeOpen: true", "JudgeList: [j]", "Judge: {j: " + STOPPING[i] + "}", "TextFieldID: 7", "Commands: [say stopped]");
        }
        writeButton("add", "IsAddComponents: true", "AddComponents: {ButtonList: [in], SlotList: [slot], TextList: [text]}");
        writeButton("remove", "IsRemoveComponents: true", "RemoveComponents: {ButtonIdList: [add], SlotIdList: [1]}");
        writeButton("asop", "CommandType: 1", "Commands: ['say op %player%']");
        writeButton("field", "UseTextField: true", "TextFieldID: 7", "Commands: ['msg %player% %FieldText%']");
        writeButton("opfield", "CommandType: 1", "UseTextField: true", "TextFieldID: 7", "Commands: ['give %FieldText% diamond']");
        writeButton("close", "IsClose: true");
        // b lists ok but not in, which reaches b only through the add button.
        write("VsGui/b.yml", "{Url: b.png, X: 0, Y: 0, Width: 9, Height: 9, TextFieldList: [field], SlotList: [slot], ButtonList: "
                + "[pass, stop0, stop1, stop2, stop3, stop4, stop5, stop6, stop7, add, remove, asop, ok, field, opfield, close]}");
    }

    @Test
    void eachJudgeTypeStopsAClickWithItsMessageAndPassingOnesLetItThrough() throws Exception {
        String out = run("join Steve vip", "VS open Steve b", "type Steve 7 yes", "click Steve pass");
        assertTrue(out.contains("Steve ran /say passed"), out);
        out = run("click Steve stop0", "click Steve stop1", "click Steve stop2", "click Steve stop3", "click Steve stop4",
                "click Steve stop5", "click Steve stop6", "click Steve stop7");
        // Messages follow the click order stop0 to stop7; stop5 and stop6 show messages naming the
        // judge j instead of their Msg.
        assertTrue(out.contains("[Steve] §cone\n[Steve] §ctwo\n[Steve] §cthree\n[Steve] §cfour\n[Steve] §cfive\n"
                + "[Steve] §c请检查你这颗按钮配置文件的§a j栏代数符号 §c是否填写正确! \n"
                + "[Steve] §c请检查你这颗按钮配置文件的§a j 栏Papi变量 §c是否填写正确! \n[Steve] §cfour\n"), out);
        assertFalse(out.contains("ran /say stopped"));
    }

    @Test
    void buttonsAddAndRemoveComponentsOfTheOpenGui() throws Exception {
        // Clicking in succeeds only because add put it into the open GUI.
        String out = run("join Steve", "VS open Steve b", "click Steve add", "click Steve in");
        assertTrue(out.contains("Steve's GUI adds VexButton[in, N, a.png, b.png, 1, 2, 30, 10]\n"
                + "Steve's GUI adds VexSlot[1, 5, 5, DIAMOND_SWORD lore[Sharp]]\n"
                + "Steve's GUI adds VexText[1, 2, [§aHi 请检查变量填写是否正确], 1.5]\n"
                + "Steve ran /say in"), out);
        out = run("click Steve remove");
        assertTrue(out.contains("Steve's GUI removes VexButton[add, N,") && out.contains("Steve's GUI removes VexSlot[1, 5, 5,"), out);
    }

    @Test
    void buttonsRunTheirCommandsWithTheTypedTextAndClose() throws Exception {
        // No text is typed yet, so field prints the empty-field message and runs nothing.
        String out = run("join Steve", "VS open Steve b", "click Steve ok", "click Steve asop", "click Steve field");
        assertTrue(out.contains("Steve ran /say ok Steve\nSteve (op) ran /say op Steve\n[Steve] §c文本框的内容为空！"), out);
        assertFalse(server.getPlayer("Steve").isOp());
        // field accepts hi there, but opfield, which runs as op, refuses text with a space until
        // just Steve is typed.
        out = run("type Steve 7 hi there", "click Steve field", "click Steve opfield", "type Steve 7 Steve", "click Steve opfield", "click Steve close");
        assertTrue(out.contains("Steve ran /msg Steve hi there\n[Steve] §c文本框的内容不能含有空格！\nSteve (op) ran /give Steve diamond\nSteve closes the GUI"), out);
        // Op is given only around the command and taken back after it.
        assertFalse(server.getPlayer("Steve").isOp());
    }
}
