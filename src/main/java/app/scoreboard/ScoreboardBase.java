package app.scoreboard;

/**
 * Base type for the scoreboard database definition; its members are inherited unchanged.
 */
public abstract class ScoreboardBase extends c.c.d.a { }
