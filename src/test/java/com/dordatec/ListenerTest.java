/*
 * Checks, through console lines that fire client events, how the plug-in reacts to dynamic texts,
 * GUI closing and failed downloads, bound keys, login, moving after a potion and its own
 * placeholders. Each test reads the printed output and the YAML files the plug-in writes. Several
 * check that a player made op for a command is not op afterwards, even when that command fails.
 */
package com.dordatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** What the plug-in does on events: dynamic texts, closing, keys, login, moving, placeholders. */
class ListenerTest extends PluginHarness {
    @Test
    void dynamicTextsShowInTurnEachCooldownUntilTheGuiCloses() throws Exception {
        writeMainGui();
        write("VsGui/dt.yml", "{Url: d.png, X: 0, Y: 0, Width: 9, Height: 9, DTTextList: [dt]}");
        // Texts a and b show one at a time, each for Cooldown 100, and b lacks Beishu, so it shows
        // with scale 0.0.
        write("VsComponents/VsDTText/dt.yml",
                "{Cooldown: 100, DTTextList: [a, b], DTText: {a: {X: 1, Y: 2, Text: [first], Beishu: 1.0}, b: {X: 3, Y: 4, Text: [second]}}}");
        String out = run("join Steve", "VS open Steve dt", "wait 550");
        int first = out.indexOf("Steve's GUI adds VexText[1, 2, [first], 1.0]");
        // b only appears right after a is removed, so just one of the texts is in the GUI at a
        // time.
        int second = out.indexOf("Steve's GUI removes VexText[1, 2, [first], 1.0]\nSteve's GUI adds VexText[3, 4, [second], 0.0]");
        assertTrue(first > 0 && second > first, out);
        assertTrue(out.lastIndexOf("Steve's GUI adds VexText[1, 2, [first]") > second, "it starts over after the last");
        // The 150 wait lets a step already due run out before the next 250 must show no more
        // additions.
        run("close Steve", "wait 150");
        assertFalse(run("wait 250").contains("adds"));
    }

    @Test
    void closingTheGuiOrAFailedDownloadClearsTheOpenState() throws Exception {
        writeMainGui();
        // Both the close event and a failed download must clear the Guiopend.yml entry and leave
        // config.yml false for Steve.
        for (String line : new String[] {"close Steve", "downloadfail Steve"}) {
            run("join Steve", "VS open Steve main");
            assertEquals("main", read("Guiopend.yml").getString("Steve"));
            run(line);
            assertNull(read("Guiopend.yml").getString("Steve"), line);
            assertFalse(read("config.yml").getBoolean("Steve"), line);
        }
    }

    @Test
    void aBoundKeyRunsItsButtonOnlyInItsGuiAndAfterEachJudge() throws Exception {
        writeMainGui();
        // main is bound to key 35 with IsClose and other to 36, so while main is open key 36 does
        // nothing.
        write("KeyBoard.yml", "{Switch: true, GuiKeyList: [main, other], KeyCfg: {main: {ID: 35, ButtonFile: keyed, IsClose: true}, "
                + "other: {ID: 36, ButtonFile: keyed}}}");
        writeButton("keyed", "Commands: ['say key %player%']");
        String out = run("join Steve vip", "VS open Steve main", "key Steve 36", "key Steve 35");
        assertTrue(out.contains("  VexTextField[1, 1, 50, 10, 16, 7]\nSteve ran /say key Steve\nSteve closes the GUI"), out);
        // j passes, as Steve holds vip, and k stops the key with its message because Steve lacks
        // admin.
        writeButton("keyed", "IsJudgeOpen: true", "JudgeList: [j, k]", "Judge: {j: {Type: 2, Permission: vip, Msg: no}, "
                + "k: {Type: 2, Permission: admin, Msg: '&cnot admin'}}", "Commands: ['say key %player%']");
        out = run("VS open Steve main", "key Steve 35");
        assertTrue(out.contains("[Steve] §cnot admin") && !out.contains("ran /say"), out);
    }

    @Test
    void aBoundKeyRunsCommandsAsOpWithTheTypedTextAsOneArgumentAndRevokesOp() throws Exception {
        writeMainGui();
        write("KeyBoard.yml", "{Switch: true, GuiKeyList: [main], KeyCfg: {main: {ID: 35, ButtonFile: keyed}}}");
        writeButton("keyed", "CommandType: 1", "Commands: [VS CustomFileAdd]");
        run("join Steve", "VS open Steve main", "key Steve 35");
        assertFalse(server.getPlayer("Steve").isOp(), "a failing command leaves no operator");
        writeButton("keyed", "CommandType: 1", "UseTextField: true", "TextFieldID: 7", "Commands: ['give %FieldText% diamond']");
        // The first text holds a space and is refused; the second is one word and goes into give.
        String out = run("type Steve 7 Steve diamond_block", "key Steve 35", "type Steve 7 Steve", "key Steve 35");
        assertTrue(out.contains("[Steve] §c文本框的内容不能含有空格！\nSteve (op) ran /give Steve diamond\n"), out);
        assertFalse(server.getPlayer("Steve").isOp());
    }

    @Test
    void loginOpensTheLoginGuiAndRunsTheCommandsOfEachHeldPermission() throws Exception {
        writeMainGui();
        // Steve holds vip only, so only its op command runs; Alex holds bad, whose command fails.
        write("LoginGui.yml", "{GuiSwitch: true, GuiName: main, CmdSwitch: true, CmdPermission: [vip, staff, bad], "
                + "vip: {CmdIsOP: true, Cmd: ['say vip %player%']}, staff: {Cmd: [say staff]}, bad: {CmdIsOP: true, Cmd: [VS CustomFileAdd]}}");
        String out = run("join Steve vip", "login Steve", "join Alex bad", "login Alex");
        assertTrue(out.contains("Steve sees GUI VexGui[bg.png"));
        assertTrue(out.contains("Steve (op) ran /say vip Steve"));
        assertFalse(out.contains("say staff"));
        assertFalse(server.getPlayer("Steve").isOp());
        assertFalse(server.getPlayer("Alex").isOp(), "a failing command leaves no operator");
    }

    @Test
    void movingAfterAPotionRanOutRunsItsFinishCommandsOnce() throws Exception {
        // Alex's potion Bad is already recorded; Gone lasts 0 and Long 30, so moving only ends
        // Gone.
        write("VexViewAPI/PlayerPotion.yml", "{PotionsList: [Gone, Long, Bad], Player: {Alex: Bad}, Potions: {Gone: {Url: g.png, time: 0, "
                + "FinishCmds: ['say done %player%']}, Long: {Url: l.png, time: 30, FinishCmds: [say long]}, Bad: {FinishCmds: [VS CustomFileAdd]}}}");
        String out = run("join Steve VexScript.*", "as Steve VS PlayerPotion Steve Long", "move Steve");
        assertFalse(out.contains("say long"));
        out = run("as Steve VS PlayerPotion Steve Gone", "move Steve", "move Steve");
        // Finish commands run on the first move after Gone ran out, not on the second, and the
        // record Player.Steve is removed.
        assertEquals(1, out.split("Steve \\(op\\) ran /say done Steve").length - 1, out);
        assertNull(read("VexViewAPI/PlayerPotion.yml").getString("Player.Steve"));
        run("join Alex", "move Alex", "as Steve VS PlayerPotion Steve Bad", "move Steve");
        assertFalse(server.getPlayer("Alex").isOp() || server.getPlayer("Steve").isOp(), "a failing command leaves no operator");
    }

    @Test
    void thePlaceholderShowsTheTypedTextOrSaysWhatIsWrong() throws Exception {
        writeMainGui();
        write("VsGui/shop.yml", "{Url: s.png, X: 0, Y: 0, Width: 9, Height: 9}");
        // x reads the text of the field defined in the file field; for bad, a Type 2 entry, the
        // test expects the PAPI-check message.
        write("CreatPAPI.yml", "{PAPIList: [x, bad], PAPI: {x: {Type: 1, TextFieldFile: field}, bad: {Type: 2}}}");
        String out = run("join Steve", "join Alex", "papi Steve [%awa_x%]", "VS open Alex shop", "papi Alex [%awa_x%]");
        // Steve has no GUI and shop has no field, so %awa_x% is left as written in both.
        assertTrue(out.endsWith("\n[%awa_x%]\nAlex sees GUI VexGui[s.png, 0, 0, 9, 9]\n[%awa_x%]\n"), "no GUI, or no such field in it: " + out);
        out = run("VS open Steve main", "papi Steve [%awa_x%]", "type Steve 7 hello", "papi Steve [%awa_x%]", "papi Steve %awa_zzz% %awa_bad%");
        // With CreatPAPI.yml defining x, the text component keeps %awa_x% rather than showing the
        // variable-check message.
        assertTrue(out.contains("VexText[1, 2, [§aHi %awa_x%], 1.5]"), "a GUI whose text uses it opens: " + out);
        // Before anything is typed the placeholder stays as written; the unknown zzz gets the
        // variable-check message.
        assertTrue(out.contains("\n[%awa_x%]\n[hello]\n请检查变量填写是否正确 请检查PAPI配置是否正确\n"), out);
    }
}
