// Stand-in for Minecraft's Level: a client or a server side, the blocks that a run placed, the sounds played.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

public class Level {
    private final boolean clientSide;
    private final Set<BlockPos> blocks = new HashSet<>();
    public final List<SoundEvent> sounds = new ArrayList<>();

    public Level(boolean clientSide) {
        this.clientSide = clientSide;
    }

    public boolean m_5776_() {
        return clientSide;
    }

    /** Places a solid block. */
    public void setBlock(BlockPos pos) {
        blocks.add(pos);
    }

    public boolean m_46859_(BlockPos pos) {
        return !blocks.contains(pos);
    }

    public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }
}
