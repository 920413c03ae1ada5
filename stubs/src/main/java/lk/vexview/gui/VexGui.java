package lk.vexview.gui;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import java.util.stream.Stream;

import lk.vexview.gui.components.VexButton;
import lk.vexview.gui.components.VexComponents;
import lk.vexview.gui.components.VexScrollingList;
import lk.vexview.gui.components.VexSlot;
import lk.vexview.gui.components.VexTextField;

/** Stand-in for a VexView GUI: its background and components; the getters look into scrolling lists too. */
public class VexGui {
    private final List<Object> settings;
    final List<VexComponents> components = new CopyOnWriteArrayList<>();

    public VexGui(String url, int x, int y, int width, int height) {
        settings = Arrays.asList(url, x, y, width, height);
    }

    /** A null component is left out. */
    public void addComponent(VexComponents component) {
        if (component != null) {
            components.add(component);
        }
    }

    public VexTextField getTextField(int id) {
        return find(VexTextField.class, field -> field.getId() == id);
    }

    public VexButton getButtonById(String id) {
        return find(VexButton.class, button -> Objects.equals(button.getId(), id));
    }

    public VexSlot getSlotById(int id) {
        return find(VexSlot.class, slot -> slot.getId() == id);
    }

    private <T> T find(Class<T> type, Predicate<T> match) {
        return components.stream()
                .flatMap(c -> c instanceof VexScrollingList list ? Stream.concat(Stream.of(c), list.getComponents().stream()) : Stream.of(c))
                .filter(type::isInstance).map(type::cast).filter(match).findFirst().orElse(null);
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("VexGui" + settings);
        components.forEach(component -> text.append("\n  ").append(component));
        return text.toString();
    }
}
