/*
 * Stand-in for the awesomedialog library's Closure, which no registry serves: the action a dialog
 * button runs.
 */
package com.awesomedialog.blennersilva.awesomedialoglibrary.interfaces;

public interface Closure {
    void exec();
}
