// Stand-in for the Baidu search SDK, which no registry serves: one transit route, a list of steps.
package com.baidu.mapapi.search.route;

import java.util.List;

public class TransitRouteLine {
    private final List<TransitStep> steps;

    TransitRouteLine(List<TransitStep> steps) {
        this.steps = steps;
    }

    public List<TransitStep> getAllStep() {
        return steps;
    }

    public static class TransitStep {
        private final PlanNode entrance;
        private final String instructions;

        TransitStep(PlanNode entrance, String instructions) {
            this.entrance = entrance;
            this.instructions = instructions;
        }

        public PlanNode getEntrance() {
            return entrance;
        }

        public String getInstructions() {
            return instructions;
        }
    }
}
