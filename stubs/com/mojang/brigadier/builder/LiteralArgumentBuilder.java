// Stand-in for Brigadier's LiteralArgumentBuilder.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

import java.util.*;
import java.util.function.*;

public class LiteralArgumentBuilder<S> {
  public final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
  public Predicate<S> requirement = source -> true;
  public ToIntFunction<CommandContext<S>> command;
  private final String literal;

  protected LiteralArgumentBuilder(String literal) { this.literal = literal; }
  public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

  public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
  /**
   * A second child with the same literal replaces the first here; Brigadier merges them.
   */
  public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.literal, child); return this; }
  public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
}
