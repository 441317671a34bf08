/*
 * Request body filled by setters. setTaskList keeps the caller's list itself, not a copy, so
 * changing that list afterwards changes what this request holds. Each entry pairs one task id with
 * its count.
 */
package com.galtanix.ecohappy.bean.request;

import com.evvemex.base.framework.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Asks the server to settle app tasks: each TaskList entry names one task id and how many times it was done.
 */
public class AppTaskRequest extends BaseEntity {

    public String appname;
    public String userUuid;
    public List<TaskList> taskList;

    public void setAppname(String appname) {
        this.appname = appname;
    }

    public void setUserUuid(String userUuid) {
        this.userUuid = userUuid;
    }

    public void setTaskList(List<TaskList> taskList) {
        this.taskList = taskList;
    }

    /**
     * One task id (90005 video, 90006 other) with its completion count.
     */
    public static class TaskList implements Serializable {

        public int taskId;
        public int count;

        /**
         * Both values are fixed at construction; TaskList has no setters.
         */
        public TaskList(int taskId, int count) {
            this.taskId = taskId;
            this.count = count;
        }
    }
}
