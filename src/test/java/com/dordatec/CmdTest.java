/*
 * Checks what enabling the plug-in creates and prints, and how each /VS subcommand answers. It
 * does this by running console lines and reading the output and the YAML files left in the data
 * folder. The server starts on a test's first run call, so files written and system properties set
 * before that call are seen at enable. Later changes on disk need VS reload.
 */
package com.dordatec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.time.Duration;

import org.junit.jupiter.api.Test;

/** Enabling the plug-in and each /VS subcommand. */
class CmdTest extends PluginHarness {
    @Test
    void enableMakesTheFoldersAndFilesAndRegistersThePlaceholders() throws Exception {
        // The placeholder awa_none is not defined, so it is expected to print the variable-check
        // message instead of staying as typed.
        String out = run("join Steve", "papi Steve %awa_none%");
        assertTrue(out.contains("[CONSOLE] §bPlaceholderAPI插件      §a已经成功兼容！"));
        assertTrue(out.contains("[CONSOLE] §bVexView版本为 §e2.6.10§b ，可以正常使用！"));
        assertTrue(out.contains("\n请检查变量填写是否正确\n"));
        // All these files and folders must exist after enable even though the test wrote none of
        // them.
        for (String path : new String[] {"config.yml", "Guiopend.yml", "KeyBoard.yml", "LoginGui.yml", "VexViewAPI/PlayerPotion.yml",
                "RandomGui", "CustomFile", "VsGui", "VsComponents/VsButton", "VsComponents/VsCheckBox", "VsComponents/VsDTText",
                "VsComponents/VsGifImage", "VsComponents/VsGundong", "VsComponents/VsImage", "VsComponents/VsSlot",
                "VsComponents/VsText", "VsComponents/VsTextField"}) {
            assertTrue(data(path).exists(), path);
        }
    }

    @Test
    void withoutPlaceholderApiEnableWarnsAndRegistersNoPlaceholders() throws Exception {
        // Set before the first run call because the check happens at enable; cleared in finally so
        // later tests see PlaceholderAPI again.
        System.setProperty("noPlaceholderAPI", "true");
        try {
            String out = run("join Steve", "papi Steve %awa_none%");
            assertTrue(out.contains("[CONSOLE] §e未找到PlaceholderAIP插件     §a可能部分功能无法使用！"));
            assertTrue(out.contains("\n%awa_none%\n"));
        } finally {
            System.clearProperty("noPlaceholderAPI");
        }
    }

    @Test
    void vsAloneShowsTheHelpWithoutAnyPermission() throws Exception {
        String out = run("join Steve", "as Steve VS");
        assertTrue(out.contains("[Steve] §a/VS open [玩家名] [Gui文件名]      §6为玩家打开一个你自己定义的GUI"));
        assertTrue(out.contains("[Steve] §a/VS reload      §6重载插件"));
    }

    @Test
    void customFileAddSumsNumbersAndRefusesTheRest() throws Exception {
        // Steve starts at 5: adding 3 gives 8, the rejected name and x leave it, and Steve's own
        // add of 2 through %player% makes 10, stored as the string '10'.
        write("CustomFile/money.yml", "Steve: 5\nname: abc\n");
        String out = run("join Bob", "VS CustomFileAdd money Steve 3", "VS CustomFileAdd money name 3", "VS CustomFileAdd money Steve x",
                "VS CustomFileAdd gone Steve 3", "as Bob VS CustomFileAdd money Steve 3", "join Steve VexScript.*", "as Steve VS CustomFileAdd money %player% 2");
        assertTrue(Files.readString(data("CustomFile/money.yml").toPath()).contains("Steve: '10'"));
        // Splitting on the message yields one more piece than its occurrences, so 2 means that
        // name and x were each refused once.
        assertEquals(2, out.split("路径对应的内容不是数值或添加的内容不是数值！").length - 1);
        assertTrue(out.contains("[CONSOLE] §c自定义文件gone不存在!"));
        assertTrue(out.contains("[Bob] §c你没有权限这样做！"));
        // Bob joined without VexScript.*, which Steve has, so only his add is refused.
        assertTrue(out.contains("[Bob] /VS [open|"), "the usage follows a refusal");
    }

    @Test
    void customFileSetWritesTheContentUnderThePathForThatPlayer() throws Exception {
        write("CustomFile/data.yml", "");
        String out = run("join Steve VexScript.*", "as Steve VS CustomFileSet data %player%.title King");
        assertTrue(out.contains("[Steve] §a设置成功！"));
        assertEquals("King", read("CustomFile/data.yml").getString("Steve.title"));
    }

    @Test
    void openShowsTheGuiWithEachComponentAndRecordsIt() throws Exception {
        writeMainGui();
        String out = run("join Steve", "VS open Steve main");
        // The scrolling list prints first, holding button in, then the other components in the
        // order shown; %awa_x% in the text becomes the variable-check message because no CreatPAPI
        // entry defines x.
        assertTrue(out.contains("""
                Steve sees GUI VexGui[bg.png, 0, 0, 200, 100]
                  VexScrollingList[0, 50, 100, 40, 200][VexButton[in, N, a.png, b.png, 1, 2, 30, 10]]
                  VexButton[ok, N, a.png, b.png, 1, 2, 30, 10]
                  VexGifImage[g.gif, 3, 4, 5, 6, 7, 8, 9]
                  VexImage[i.png, 1, 1, 2, 2]
                  VexSlot[1, 5, 5, DIAMOND_SWORD lore[Sharp]]
                  VexText[1, 2, [§aHi 请检查变量填写是否正确], 1.5]
                  VexTextField[1, 1, 50, 10, 16, 7]
                """), out);
        // Opening records the GUI name under the player in Guiopend.yml and true under the player
        // in config.yml.
        assertEquals("main", read("Guiopend.yml").getString("Steve"));
        assertTrue(read("config.yml").getBoolean("Steve"));

        out = run("VS open Nobody main", "VS open Steve", "VS open Steve gone");
        assertTrue(out.contains("[CONSOLE] §c您输入的玩家不在线，请查看是否输入正确"));
        assertTrue(out.contains("[CONSOLE] 您输入的指令不正确 "));
        assertTrue(out.contains("[Steve] §cGui读取文件 §agone §c不存在!"));
    }

    @Test
    void openRandomGuiOpensAnEntryThatWinsOrSendsTheMessage() throws Exception {
        writeMainGui();
        // Probability 100 always wins and -1 never does, so never sends NoOneOpendMsg instead of a
        // GUI.
        write("RandomGui/sure.yml", "GuiList: [main]\nRandomGui: {main: {Probability: 100}}\n");
        write("RandomGui/never.yml", "GuiList: [main]\nRandomGui: {main: {Probability: -1}}\nNoOneOpendMsg: '&cNo luck'\n");
        String out = run("join Steve op", "as Steve VS OpenRandomGui sure");
        assertTrue(out.contains("Steve sees GUI VexGui[bg.png"));
        out = run("as Steve VS OpenRandomGui never", "as Steve VS OpenRandomGui gone");
        assertTrue(out.contains("[Steve] §cNo luck"));
        assertTrue(out.contains("[Steve] §c几率打开GUI的文件不存在！"));
        assertFalse(out.contains("sees GUI"));
    }

    @Test
    void playerPotionGivesThePotionRunsItsCommandsAsOpAndRecordsIt() throws Exception {
        // Speed lasts 30, shown as 600 ticks; Bad has no Url and a command lacking its arguments.
        write("VexViewAPI/PlayerPotion.yml", "PotionsList: [Speed, Bad]\nPotions: {Speed: {Url: s.png, time: 30, Cmds: ['effect %player%']}, "
                + "Bad: {Url: b.png, Cmds: [VS CustomFileAdd]}}\n");
        String out = run("join Steve VexScript.*", "join Alex", "as Steve VS PlayerPotion Alex speed", "VS PlayerPotion Alex speed",
                "as Steve VS PlayerPotion Steve jump");
        assertTrue(out.contains("Alex gets potion Speed [s.png, 600 ticks]"));
        // The same potion given by Steve and by the console runs the command twice, each time as
        // op.
        assertEquals(2, out.split("Alex \\(op\\) ran /effect Alex\n").length - 1, "given by a player and by the console: " + out);
        assertFalse(server.getPlayer("Alex").isOp());
        assertEquals("Speed", read("VexViewAPI/PlayerPotion.yml").getString("Player.Alex"));
        assertTrue(out.contains("[Steve] §c药水名字有误！ "));
        // Bad's command VS CustomFileAdd has no arguments and throws out of run, yet Alex must not
        // stay op afterwards.
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> run("VS PlayerPotion Alex bad"));
        assertFalse(server.getPlayer("Alex").isOp(), "a failing command leaves no operator");
    }

    @Test
    void imageTextHudSplitsTheTextAndSendsBothHuds() throws Exception {
        write("VexViewAPI/hud.yml", "{Url: h.png, X: 10, Y: 20, Width: 50, Height: 60, ID: h, Time: 100, TiHang: 3, Beishu: 1.0}");
        write("VexViewAPI/flat.yml", "{Url: f.png, ID: f}");
        // hud sits at 10, 20, so offsets 1 and 2 put the text at 11, 22; TiHang 3 splits ab cdefg
        // into lines of three characters, each prefixed with the colour code.
        String out = run("join Steve op", "join Alex", "as Steve VS ImageTextHUD Alex hud 1 2 &a ab cdefg");
        assertTrue(out.contains("Alex sees HUD VexTextShow[h|awa, VexText[11, 22, [§aab , §acde, §afg], 1.0], 100]\n"
                + "Alex sees HUD VexImageShow[h, VexImage[h.png, 10, 20, 50, 60], 100]"), out);
        assertFalse(out.contains("Steve sees HUD"));
        // The time limit guards the case without TiHang, which must end with the text on one line;
        // %OnlinePlayer% sends to both players.
        out = assertTimeoutPreemptively(Duration.ofSeconds(5), () -> run("as Steve VS ImageTextHUD %OnlinePlayer% flat 1 2 &a abcdef",
                "as Steve VS ImageTextHUD Alex hud x 2 &a abc"), "no TiHang keeps one line");
        // flat has no X, Y, Beishu or Time, so the text sits at the plain offsets with scale 0.0
        // and time 0.
        assertTrue(out.contains("Steve sees HUD VexTextShow[f|awa, VexText[1, 2, [§aabcdef], 0.0], 0]") && out.contains("Alex sees HUD VexImageShow"), out);
        assertTrue(out.contains("[Steve] §c请输入正确的数字！"));
    }

    @Test
    void reloadReadsWhatChangedOnDisk() throws Exception {
        // The server starts here, so the PlayerPotion.yml written next is not read until VS
        // reload.
        run("join Steve op");
        write("VexViewAPI/PlayerPotion.yml", "PotionsList: [Jump]\nPotions: {Jump: {Url: j.png, time: 1}}\n");
        String out = run("as Steve VS PlayerPotion Steve Jump", "VS reload", "as Steve VS PlayerPotion Steve Jump");
        assertTrue(out.contains("[Steve] §c药水名字有误！ \n[CONSOLE] §a重载成功！\nSteve gets potion Jump"), out);
    }
}
