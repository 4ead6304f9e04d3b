/*
 * Static settings and counters for a simulated recite run, read and changed by
 * ReciteSimulationTask; runTestInBackground starts one run on a new thread.
 */
package com.altatro.recite.support;

import java.util.HashMap;

public final class ReciteSimulator extends ReviewManager {
    static HashMap sampledSteps = null;
    static int totalUnits = 0;
    static boolean defaultCardRight = true;
    static int lastReviewStep = 0;
    static double targetProbability = 1.0d;
    static long startTime = 0;
    static int totalSteps = 1000;
    static double sampleRatio = 0.85d;

    private void runTestInBackground(String str) {
        new Thread(new ReciteSimulationTask(this, str)).start();
    }
}
