// Stand-in for the game's ModelPart: named children, cubes and a pose; drawing hands every cube's corners on, transformed.
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.stream.Stream;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;

public final class ModelPart {
    public float f_104200_, f_104201_, f_104202_;
    public float f_104203_, f_104204_, f_104205_;
    private final PartPose initialPose;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children, PartPose initialPose) {
        this.cubes = cubes;
        this.children = children;
        this.initialPose = initialPose;
        m_233569_();
    }

    public boolean m_233562_(String name) {
        return children.containsKey(name);
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) {
            throw new NoSuchElementException("Can't find part " + name);
        }
        return part;
    }

    /** This part and all below it. */
    public Stream<ModelPart> m_171331_() {
        return Stream.concat(Stream.of(this), children.values().stream().flatMap(ModelPart::m_171331_));
    }

    public void m_233569_() {
        f_104200_ = initialPose.x();
        f_104201_ = initialPose.y();
        f_104202_ = initialPose.z();
        f_104203_ = initialPose.xRot();
        f_104204_ = initialPose.yRot();
        f_104205_ = initialPose.zRot();
    }

    /**
     * Ignores light, overlay and colour, and has no visibility check, unlike the game's ModelPart,
     * which skips hidden parts.
     */
    public void m_104306_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
                          float red, float green, float blue, float alpha) {
        poseStack.m_85836_();
        poseStack.m_85837_(f_104200_ / 16.0F, f_104201_ / 16.0F, f_104202_ / 16.0F);
        poseStack.m_252781_(new Quaternionf().rotationZYX(f_104205_, f_104204_, f_104203_));
        for (Cube cube : cubes) {
            cube.compile(poseStack.pose(), vertexConsumer);
        }
        for (ModelPart child : children.values()) {
            child.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.m_85849_();
    }

    /** A box, in sixteenths of a block. */
    public record Cube(Vector3f min, Vector3f max) {
        /**
         * Hands on only the eight corner positions, where the game's cube emits textured, lit
         * quads with normals for its faces.
         */
        void compile(Matrix4f pose, VertexConsumer vertexConsumer) {
            for (int corner = 0; corner < 8; corner++) {
                Vector3f point = new Vector3f((corner & 1) == 0 ? min.x : max.x, (corner & 2) == 0 ? min.y : max.y,
                        (corner & 4) == 0 ? min.z : max.z).div(16.0F);
                pose.transformPosition(point);
                vertexConsumer.m_5483_(point.x, point.y, point.z);
            }
        }
    }
}
