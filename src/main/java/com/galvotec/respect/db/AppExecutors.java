package com.galvotec.respect.db;

import com.galvotec.respect.utils.JobExecutors;

/**
 * The app's shared executors: the same single instance as JobExecutors.
 */
public class AppExecutors {
    public static JobExecutors getInstance() {
        return JobExecutors.Companion.getInstance();
    }
}
