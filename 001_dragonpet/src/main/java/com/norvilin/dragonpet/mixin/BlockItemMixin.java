package com.norvilin.dragonpet.mixin;

import com.norvilin.dragonpet.event.BlockPlacementEvents;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Injecting at RETURN means the block state read below is the one left after placement finished,
 * not the state before it.
 */
@Mixin(class_1747.class)
public class BlockItemMixin {

    /**
     * Injects into the block item place logic to detect successful block placement.
     * Uses the getter methods of the placement context.
     */
    @Inject(method = "place", at = @At("RETURN"))
    public void place(class_1750 blockPlaceContext, CallbackInfoReturnable<class_1269> cir) {
        // Check if the placement was successful
        if (!cir.getReturnValue().method_23665()) {
            // Unsuccessful results leave without firing, so listeners only hear about placements
            // that went through.
            return;
        }

        // Get the state of the block at the placed position
        class_2680 placedState = blockPlaceContext.method_8045()
                .method_8320(blockPlaceContext.method_8037());

        // Fire our custom event
        BlockPlacementEvents.onBlockPlaced(
            blockPlaceContext.method_8045(),
            blockPlaceContext.method_8037(),
            placedState
        );
    }
}
