// Stand-in for Minecraft 1.21 net.minecraft.client.model.geom.EntityModelSet: bakes a plain humanoid part tree (the only shape the mod asks for).
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

public class EntityModelSet {
    public ModelPart bakeLayer(ModelLayerLocation modelLayerLocation) {
        Map<String, ModelPart> children = new HashMap<>();
        for (String name : new String[] {"head", "hat", "body", "right_arm", "left_arm", "right_leg", "left_leg"}) {
            children.put(name, new ModelPart(new HashMap<>()));
        }
        return new ModelPart(children);
    }
}
