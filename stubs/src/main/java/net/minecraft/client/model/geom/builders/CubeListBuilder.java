// Stand-in for the game's CubeListBuilder. The stand-in draws no texture, so texture offsets and mirroring only chain.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.geom.ModelPart;

import org.joml.Vector3f;

public class CubeListBuilder {
    final List<ModelPart.Cube> cubes = new ArrayList<>();

    public static CubeListBuilder m_171558_() {
        return new CubeListBuilder();
    }

    public CubeListBuilder m_171514_(int u, int v) {
        return this;
    }

    public CubeListBuilder m_171480_() {
        return this;
    }

    public CubeListBuilder m_171555_(boolean mirror) {
        return this;
    }

    public CubeListBuilder m_171488_(float x, float y, float z, float width, float height, float depth,
                                     CubeDeformation deformation) {
        float grow = deformation.grow();
        cubes.add(new ModelPart.Cube(new Vector3f(x - grow, y - grow, z - grow),
                new Vector3f(x + width + grow, y + height + grow, z + depth + grow)));
        return this;
    }
}
