/*
 * Builds and poses the dragon's block model and draws it. createBodyLayer defines every part as a
 * box list under a single "bone" part on a 128 by 128 texture. The constructor receives the baked
 * root and keeps a reference to each named part. TamableDragonRenderer bakes the model from
 * LAYER_LOCATION. Each frame, the pose step aims the head and plays the IDLE animation before the
 * render step draws everything through bone.
 */
package com.norvilin.dragonpet.entity.renderer;

import com.norvilin.dragonpet.entity.TamableDragon;
import com.norvilin.dragonpet.entity.animation.TamableDragonAnimations;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;

/**
 * Every part sits one level under bone, apart from the four cube_r children nested in the legs.
 * Posing or drawing bone therefore carries the whole dragon with it.
 */
public class TamableDragonModel<T extends TamableDragon> extends HierarchicalModel<T> {
    /**
     * The renderer passes this key to its context to obtain the root ModelPart handed to the
     * constructor, so it must match the key under which createBodyLayer's result is registered.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            ResourceLocation.fromNamespaceAndPath("dragon_pet", "tamable_dragon_layer"), "main");
    /**
     * The fields below it are all direct children of this part, and every one is assigned exactly
     * once in the constructor.
     */
    private final ModelPart bone;
    private final ModelPart head;
    private final ModelPart neck;
    private final ModelPart body;
    private final ModelPart tail_1;
    private final ModelPart tail_2;
    private final ModelPart tail_3;
    private final ModelPart tail_4;
    private final ModelPart wing_right;
    private final ModelPart wing_left;
    private final ModelPart leg_left;
    private final ModelPart leg_right;
    private final ModelPart leg_back_left;
    private final ModelPart leg_back_right;
    
    /**
     * The strings here must match the names createBodyLayer gives under bone; a part renamed in
     * only one place breaks the constructor for that part. The nested cube_r parts get no field
     * and are reached only through their legs.
     */
    public TamableDragonModel(ModelPart root) {
        this.bone = root.m_171324_("bone");
        this.head = this.bone.m_171324_("head");
        this.neck = this.bone.m_171324_("neck");
        this.body = this.bone.m_171324_("body");
        this.tail_1 = this.bone.m_171324_("tail_1");
        this.tail_2 = this.bone.m_171324_("tail_2");
        this.tail_3 = this.bone.m_171324_("tail_3");
        this.tail_4 = this.bone.m_171324_("tail_4");
        this.wing_right = this.bone.m_171324_("wing_right");
        this.wing_left = this.bone.m_171324_("wing_left");
        this.leg_left = this.bone.m_171324_("leg_left");
        this.leg_right = this.bone.m_171324_("leg_right");
        this.leg_back_left = this.bone.m_171324_("leg_back_left");
        this.leg_back_right = this.bone.m_171324_("leg_back_right");
    }
    
    /**
     * The boxes chain end to end along z in bone space. The snout runs from -15 to -10, the head
     * from -10 to -5, the neck from -5 to -1 and the body from -1 to 21, where the first tail
     * segment begins.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition meshdefinition = new MeshDefinition();
        PartDefinition partdefinition = meshdefinition.m_171576_();
        
        // Only this part is added to the mesh root, and it carries the whole model's offset of (0,
        // 16, -3). Moving the dragon as a whole means changing this pose, not each child.
        PartDefinition bone = partdefinition.m_171599_(
                "bone",
                CubeListBuilder.m_171558_(),
                PartPose.m_171419_(0.0F, 16.0F, -3.0F)
        );
        
        bone.m_171599_(
                "head",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 49)
                        .m_171488_(-3.0F, -2.0F, -10.0F, 6.0F, 6.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(34, 61)
                        .m_171488_(-2.0F, 1.0F, -15.0F, 4.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(52, 61)
                        .m_171488_(-2.0F, 3.0F, -15.0F, 4.0F, 1.0F, 5.0F, new CubeDeformation(0.0F))
                        .m_171514_(62, 57)
                        .m_171488_(-2.0F, -4.0F, -8.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(16, 68)
                        .m_171488_(1.0F, -4.0F, -8.0F, 1.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(16, 72)
                        .m_171488_(1.0F, 0.0F, -14.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(70, 64)
                        .m_171488_(-2.0F, 0.0F, -14.0F, 1.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
        , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
        bone.m_171599_(
                "neck",
                CubeListBuilder.m_171558_()
                        .m_171514_(68, 67)
                        .m_171488_(-2.0F, 0.0F, -5.0F, 4.0F, 3.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(40, 76)
                        .m_171488_(1.0F, -2.0F, -5.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(78, 49)
                        .m_171488_(-1.0F, -2.0F, -5.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
        , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
        // The main box is 8 wide, 9 tall and 22 deep, starting at (-4, -4, -1). The three spine
        // ridges and three fins repeat every 8 units along z (0, 8, 16 and 1, 9, 17), and repeated
        // boxes reuse the same texture offsets.
        bone.m_171599_(
                "body",
                CubeListBuilder.m_171558_()
                        .m_171514_(0, 0)
                        .m_171488_(-4.0F, -4.0F, -1.0F, 8.0F, 9.0F, 22.0F, new CubeDeformation(0.0F))
                        .m_171514_(12, 76)
                        .m_171488_(-1.0F, -6.0F, 0.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(15, 78)
                        .m_171488_(0.0F, -7.0F, 1.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(15, 78)
                        .m_171488_(0.0F, -7.0F, 9.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(15, 78)
                        .m_171488_(0.0F, -7.0F, 17.0F, 0.0F, 1.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(12, 76)
                        .m_171488_(-1.0F, -6.0F, 8.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(12, 76)
                        .m_171488_(-1.0F, -6.0F, 16.0F, 2.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
        , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
        // All four tail segments share identical boxes that start at z 21 and are 4 deep. Only
        // their pose z offset differs, by 0, 4, 8 and 12, so they cover 21 to 25, 25 to 29, 29 to
        // 33 and 33 to 37 with no gaps. Each segment can then be rotated on its own.
        bone.m_171599_(
                "tail_1",
                CubeListBuilder.m_171558_()
                        .m_171514_(62, 49)
                        .m_171488_(-2.0F, -2.0F, 21.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 29)
                        .m_171488_(1.0F, -4.0F, 21.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 35)
                        .m_171488_(-1.0F, -4.0F, 21.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
        , PartPose.m_171419_(0.0F, 0.0F, 0.0F));
        
        bone.m_171599_(
                "tail_2",
                CubeListBuilder.m_171558_()
                        .m_171514_(62, 49)
                        .m_171488_(-2.0F, -2.0F, 21.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 29)
                        .m_171488_(1.0F, -4.0F, 21.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 35)
                        .m_171488_(-1.0F, -4.0F, 21.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
        , PartPose.m_171419_(0.0F, 0.0F, 4.0F));
        
        bone.m_171599_(
                "tail_3",
                CubeListBuilder.m_171558_()
                        .m_171514_(62, 49)
                        .m_171488_(-2.0F, -2.0F, 21.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 29)
                        .m_171488_(1.0F, -4.0F, 21.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 35)
                        .m_171488_(-1.0F, -4.0F, 21.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
        , PartPose.m_171419_(0.0F, 0.0F, 8.0F));
        
        bone.m_171599_(
                "tail_4",
                CubeListBuilder.m_171558_()
                        .m_171514_(62, 49)
                        .m_171488_(-2.0F, -2.0F, 21.0F, 4.0F, 4.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 29)
                        .m_171488_(1.0F, -4.0F, 21.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
                        .m_171514_(80, 35)
                        .m_171488_(-1.0F, -4.0F, 21.0F, 0.0F, 2.0F, 4.0F, new CubeDeformation(0.0F))
        , PartPose.m_171419_(0.0F, 0.0F, 12.0F));
        
        // The spar and the inner membrane span x 4 to 15, starting at the body's side at x 4. The
        // outer membrane continues from 15 to 26, giving a wing 22 units long.
        bone.m_171599_(
                "wing_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 0)
                        .m_171488_(4.0F, -2.0F, -1.0F, 11.0F, 2.0F, 2.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 31)
                        .m_171488_(4.0F, -1.0F, 1.0F, 11.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
                        .m_171514_(0, 40)
                        .m_171488_(15.0F, -1.0F, 1.0F, 11.0F, 0.0F, 9.0F, new CubeDeformation(0.0F))
        , PartPose.m_171419_(0.0F, 0.0F, 2.0F));
        
        // This wing mirrors wing_right: the same texture offsets with x negated. The spar and
        // inner membrane span -15 to -4, and the outer membrane spans -26 to -15.
        bone.m_171599_(
                "wing_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(60, 0).m_171480_()
                        .m_171488_(-15.0F, -2.0F, -1.0F, 11.0F, 2.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
                        .m_171514_(0, 31).m_171480_()
                        .m_171488_(-15.0F, -1.0F, 1.0F, 11.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false)
                        .m_171514_(0, 40).m_171480_()
                        .m_171488_(-26.0F, -1.0F, 1.0F, 11.0F, 0.0F, 9.0F, new CubeDeformation(0.0F)).m_171555_(false)
        , PartPose.m_171419_(0.0F, 0.0F, 2.0F));
        
        // The returned definition is kept so cube_r1 can be attached to it. The leg's rotation of
        // 1.0908 radians, about 62.5 degrees, then also applies to that child.
        PartDefinition leg_left = bone.m_171599_(
                "leg_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(50, 75)
                        .m_171488_(-7.0F, 2.0F, 1.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F))
                        .m_171514_(72, 16)
                        .m_171488_(-7.0F, 13.0F, -3.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.0F))
        , PartPose.m_171423_(0.0F, 4.0F, -3.0F, 1.0908F, 0.0F, 0.0F));
        
        // This pose is relative to leg_left, so its -0.4363 radians, about -25 degrees, is added
        // on top of the leg's tilt.
        leg_left.m_171599_(
                "cube_r1",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 76)
                        .m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F))
        , PartPose.m_171423_(-5.0F, 10.0F, 2.0F, -0.4363F, 0.0F, 0.0F));
        
        // The right front leg uses the same pose and texture offsets as the left, with box x moved
        // from -7 to 4 so the 3-wide box spans 4 to 7.
        PartDefinition leg_right = bone.m_171599_(
                "leg_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(50, 75).m_171480_()
                        .m_171488_(4.0F, 2.0F, 1.0F, 3.0F, 7.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                        .m_171514_(72, 16).m_171480_()
                        .m_171488_(4.0F, 13.0F, -3.0F, 3.0F, 2.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
        , PartPose.m_171423_(0.0F, 4.0F, -3.0F, 1.0908F, 0.0F, 0.0F));
        
        leg_right.m_171599_(
                "cube_r2",
                CubeListBuilder.m_171558_()
                        .m_171514_(32, 76).m_171480_()
                        .m_171488_(-1.0F, -2.0F, -1.0F, 2.0F, 7.0F, 2.0F, new CubeDeformation(0.0F)).m_171555_(false)
        , PartPose.m_171423_(5.0F, 10.0F, 2.0F, -0.4363F, 0.0F, 0.0F));
        
        // The back legs share the pose (0, 20, 8) with a rotation of 1.3963 radians, about 80
        // degrees. Their 12-tall upper boxes start at y 7, and their feet are 5 by 6 boxes at y
        // 19.
        PartDefinition leg_back_left = bone.m_171599_(
                "leg_back_left",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 61)
                        .m_171488_(-7.0F, 7.0F, 14.0F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F))
                        .m_171514_(60, 8)
                        .m_171488_(-8.0F, 19.0F, 12.0F, 5.0F, 2.0F, 6.0F, new CubeDeformation(0.0F))
        , PartPose.m_171423_(0.0F, 20.0F, 8.0F, 1.3963F, 0.0F, 0.0F));
        
        leg_back_left.m_171599_(
                "cube_r3",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 49)
                        .m_171488_(-3.0F, -2.0F, -2.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F))
        , PartPose.m_171423_(-5.0F, 3.0F, 17.0F, -0.4363F, 0.0F, 0.0F));
        
        PartDefinition leg_back_right = bone.m_171599_(
                "leg_back_right",
                CubeListBuilder.m_171558_()
                        .m_171514_(22, 61).m_171480_()
                        .m_171488_(4.0F, 7.0F, 14.0F, 3.0F, 12.0F, 3.0F, new CubeDeformation(0.0F)).m_171555_(false)
                        .m_171514_(60, 8).m_171480_()
                        .m_171488_(3.0F, 19.0F, 12.0F, 5.0F, 2.0F, 6.0F, new CubeDeformation(0.0F)).m_171555_(false)
        , PartPose.m_171423_(0.0F, 20.0F, 8.0F, 1.3963F, 0.0F, 0.0F));
        
        // This box spans x -2 to 3, the mirror of cube_r3's -3 to 2, and its pose x is 5 instead
        // of -5.
        leg_back_right.m_171599_(
                "cube_r4",
                CubeListBuilder.m_171558_()
                        .m_171514_(42, 49).m_171480_()
                        .m_171488_(-2.0F, -2.0F, -2.0F, 5.0F, 7.0F, 5.0F, new CubeDeformation(0.0F)).m_171555_(false)
        , PartPose.m_171423_(5.0F, 3.0F, 17.0F, -0.4363F, 0.0F, 0.0F));
        
        // All texture offsets above, up to (80, 35) plus each box's unwrapped size, must fit
        // inside this 128 by 128 texture.
        return LayerDefinition.m_171565_(meshdefinition, 128, 128);
    }
    
    /**
     * The yaw is passed to Mth.m_14036_ with bounds of -30 and 30 degrees and the pitch with -25
     * and 45, so the allowed pitch range is lopsided. A yaw of 50 is given the 30 bound, which
     * becomes 30 times pi over 180, about 0.5236 radians on the head.
     */
    private void applyHeadRotation(float pNetHeadYaw, float pHeadPitch, float pAgeInTicks) {
        pNetHeadYaw = Mth.m_14036_(pNetHeadYaw, -30.0F, 30.0F);
        pHeadPitch = Mth.m_14036_(pHeadPitch, -25.0F, 45.0F);
        
        // degrees to radians
        this.head.f_104204_ = pNetHeadYaw * ((float)Math.PI / 180F);
        // The largest pitch bound of 45 gives about 0.7854 radians. Only the head part turns; the
        // neck keeps its pose.
        this.head.f_104203_ = pHeadPitch * ((float)Math.PI / 180F);
    }
    
    @Override
    public void m_6973_(
            TamableDragon pEntity,
            float pLimbSwing,
            float pLimbSwingAmount,
            float pAgeInTicks,
            float pNetHeadYaw,
            float pHeadPitch
    ) {
        // This runs over the parts reached from bone, the part this model returns as its root,
        // before any pose is written. The head rotation and the animations that follow are then
        // applied to the parts in that state.
        this.m_142109_().m_171331_().forEach(ModelPart::m_233569_);
        applyHeadRotation(pNetHeadYaw, pHeadPitch, pAgeInTicks);
        // The same IDLE definition is used twice. Here it is driven by the limb swing values with
        // the arguments 2 and 2.5, and the next call drives it from the entity's
        // idleAnimationState.
        this.m_267799_(
                TamableDragonAnimations.IDLE,
                pLimbSwing,
                pLimbSwingAmount,
                2f,
                2.5f
        );
        // This call reads the idleAnimationState field of the entity, so the entity must keep that
        // state updated for this animation to advance. pAgeInTicks is passed as the time, with a
        // speed argument of 1.
        this.m_233385_(
                pEntity.idleAnimationState,
                TamableDragonAnimations.IDLE,
                pAgeInTicks,
                1f
        );
    }
    
    @Override
    public void m_7695_(
            PoseStack poseStack,
            VertexConsumer vertexConsumer,
            int packedLight,
            int packedOverlay,
            float red,
            float green,
            float blue,
            float alpha
    ) {
        // Drawing bone alone covers the whole dragon because every part was added beneath it. A
        // part added directly to the mesh root instead would not be drawn here.
        this.bone.m_104306_(poseStack, vertexConsumer, packedLight, packedOverlay, red, green, blue, alpha);
    }
    
    @Override
    public ModelPart m_142109_() {
        // Returning bone rather than the mesh root makes bone the part that the pose step walks
        // from.
        return this.bone;
    }
}
