// Stand-in for PlayerAnimator (1.21) dev.kosmx.playerAnim.api.layered.AnimationStack: the prioritised layers of one player.
package dev.kosmx.playerAnim.api.layered;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class AnimationStack implements IAnimation {
    private final List<Map.Entry<Integer, IAnimation>> layers = new ArrayList<>();

    @Override
    public boolean isActive() {
        for (Map.Entry<Integer, IAnimation> layer : layers) {
            if (layer.getValue().isActive()) {
                return true;
            }
        }
        return false;
    }

    public void addAnimLayer(int priority, IAnimation layer) {
        layers.add(Map.entry(priority, layer));
        layers.sort(Comparator.comparingInt(Map.Entry::getKey));
    }

    public List<Map.Entry<Integer, IAnimation>> getLayers() {
        return layers;
    }
}
