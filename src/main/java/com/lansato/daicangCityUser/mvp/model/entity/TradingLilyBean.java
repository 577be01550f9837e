/*
 * Holds twelve int counters arranged as three sizes, small, middle and large, each with a max,
 * running, left and waiting value, exposed through plain getters and setters. Each setter stores
 * its argument unchanged and each getter returns it, so every counter reads 0 until set.
 */
package com.lansato.daicangCityUser.mvp.model.entity;

public class TradingLilyBean {

    /**
     * No relation between the counters is computed or enforced: left is not derived from max minus
     * running, and setters accept negatives or values above max. With small_max 10 and
     * small_running 4, small_left is 6 only if the source set it to 6.
     */
    private int small_max;
    private int middle_max;
    private int large_max;
    private int small_running;
    private int middle_running;
    private int large_running;
    private int small_left;
    private int middle_left;
    private int large_left;
    private int small_waiting;
    private int middle_waiting;
    private int large_waiting;

    /**
     * A setter changes only its own counter; updating one size never touches another.
     */
    public int getSmall_max() {
        return small_max;
    }

    public void setSmall_max(int small_max) {
        this.small_max = small_max;
    }

    public int getMiddle_max() {
        return middle_max;
    }

    public void setMiddle_max(int middle_max) {
        this.middle_max = middle_max;
    }

    public int getLarge_max() {
        return large_max;
    }

    public void setLarge_max(int large_max) {
        this.large_max = large_max;
    }

    public int getSmall_running() {
        return small_running;
    }

    public void setSmall_running(int small_running) {
        this.small_running = small_running;
    }

    public int getMiddle_running() {
        return middle_running;
    }

    public void setMiddle_running(int middle_running) {
        this.middle_running = middle_running;
    }

    public int getLarge_running() {
        return large_running;
    }

    public void setLarge_running(int large_running) {
        this.large_running = large_running;
    }

    public int getSmall_left() {
        return small_left;
    }

    public void setSmall_left(int small_left) {
        this.small_left = small_left;
    }

    public int getMiddle_left() {
        return middle_left;
    }

    public void setMiddle_left(int middle_left) {
        this.middle_left = middle_left;
    }

    public int getLarge_left() {
        return large_left;
    }

    public void setLarge_left(int large_left) {
        this.large_left = large_left;
    }

    public int getSmall_waiting() {
        return small_waiting;
    }

    public void setSmall_waiting(int small_waiting) {
        this.small_waiting = small_waiting;
    }

    public int getMiddle_waiting() {
        return middle_waiting;
    }

    public void setMiddle_waiting(int middle_waiting) {
        this.middle_waiting = middle_waiting;
    }

    public int getLarge_waiting() {
        return large_waiting;
    }

    public void setLarge_waiting(int large_waiting) {
        this.large_waiting = large_waiting;
    }
}
