/*
 * Pairs a permission name with how its request ended. RealRxPermission builds one for each answer
 * and emits it; this class only carries and prints the two values.
 */
package com.vanniktech.rxpermission;

/**
 * The outcome of asking for one runtime permission.
 */
public final class Permission {
  /**
   * DENIED means the system would still show a rationale; DENIED_NOT_SHOWN means it would not.
   */
  public enum State {
    GRANTED,
    DENIED,
    DENIED_NOT_SHOWN,
  }

  private final String name;
  private final State state;

  public Permission(String name, State state) {
    this.name = name;
    this.state = state;
  }

  public String name() {
    return name;
  }

  public State state() {
    return state;
  }

  @Override
  public String toString() {
    return "Permission(name=" + name + ", state=" + state + ")";
  }
}
