// Stand-in for Minecraft's ProjectileUtil: finds whom the entity looks at, when near enough and let through.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;

import java.util.function.Predicate;

public class ProjectileUtil {
    public static HitResult m_278180_(Entity entity, Predicate<Entity> filter, double reach) {
        Entity target = entity.lookAt == null ? null : entity.m_9236_().m_46003_(entity.lookAt);
        if (target != null && entity.lookDistance <= reach && filter.test(target)) return new EntityHitResult(target);
        return new HitResult(HitResult.Type.MISS);
    }
}
