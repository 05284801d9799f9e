// Stand-in for the host's class net.minecraft.world.entity.ai.goal.GoalSelector.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Goals by priority (lower runs first). Each flag (MOVE, LOOK, JUMP, TARGET) is held by at most one
 * running goal; a goal of better priority takes a flag from an interruptable holder.
 */
public class GoalSelector {

    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locks = new EnumMap<>(Goal.Flag.class);

    // Adding a goal instance that is already present does nothing.
    public void m_25352_(int pPriority, Goal pGoal) {
        for (WrappedGoal wrapped : goals) {
            if (wrapped.getGoal() == pGoal) {
                return;
            }
        }
        goals.add(new WrappedGoal(pPriority, pGoal));
        goals.sort(Comparator.comparingInt(WrappedGoal::getPriority));
    }

    public void m_25363_(Goal pGoal) {
        for (WrappedGoal wrapped : new ArrayList<>(goals)) {
            if (wrapped.getGoal() == pGoal) {
                if (wrapped.isRunning()) {
                    stop(wrapped);
                }
                goals.remove(wrapped);
            }
        }
    }

    // One server step: stop what can't continue, start what can, then tick the running goals.
    public void tick() {
        for (WrappedGoal wrapped : new ArrayList<>(goals)) {
            if (wrapped.isRunning() && !wrapped.getGoal().m_8045_()) {
                stop(wrapped);
            }
        }
        for (WrappedGoal wrapped : new ArrayList<>(goals)) {
            if (!wrapped.isRunning() && goals.contains(wrapped) && canTakeFlags(wrapped) && wrapped.getGoal().m_8036_()) {
                for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
                    WrappedGoal holder = locks.get(flag);
                    if (holder != null && holder.isRunning()) {
                        stop(holder);
                    }
                    locks.put(flag, wrapped);
                }
                wrapped.start();
            }
        }
        for (WrappedGoal wrapped : new ArrayList<>(goals)) {
            if (wrapped.isRunning()) {
                wrapped.getGoal().m_8037_();
            }
        }
    }

    private boolean canTakeFlags(WrappedGoal wrapped) {
        for (Goal.Flag flag : wrapped.getGoal().getFlags()) {
            WrappedGoal holder = locks.get(flag);
            if (holder != null && holder.isRunning()
                    && (holder.getPriority() <= wrapped.getPriority() || !holder.getGoal().m_6767_())) {
                return false;
            }
        }
        return true;
    }

    private void stop(WrappedGoal wrapped) {
        wrapped.stop();
        locks.values().removeIf(holder -> holder == wrapped);
    }

    public List<WrappedGoal> getAvailableGoals() {
        return goals;
    }
}
