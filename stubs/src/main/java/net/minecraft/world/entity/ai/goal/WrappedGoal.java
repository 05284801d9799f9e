// Stand-in for the host's class net.minecraft.world.entity.ai.goal.WrappedGoal.
package net.minecraft.world.entity.ai.goal;

// A goal with its priority and running state, as the selector keeps it.
public class WrappedGoal {

    private final int priority;
    private final Goal goal;
    private boolean running;

    public WrappedGoal(int priority, Goal goal) {
        this.priority = priority;
        this.goal = goal;
    }

    public int getPriority() {
        return priority;
    }

    public Goal getGoal() {
        return goal;
    }

    public boolean isRunning() {
        return running;
    }

    /**
     * The host's start and stop ignore repeats.
     */
    void start() {
        running = true;
        goal.m_8056_();
    }

    void stop() {
        running = false;
        goal.m_8041_();
    }
}
