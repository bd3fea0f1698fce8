// Stand-in for Brigadier's CommandDispatcher.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public class CommandDispatcher<S> extends LiteralArgumentBuilder<S> {
  public CommandDispatcher() { super(""); }
  public void register(LiteralArgumentBuilder<S> command) { then(command); }

  public int execute(String input, S source) {
    LiteralArgumentBuilder<S> node = this;
    for (String word : input.split(" "))
      if (node != null && node.requirement.test(source))
        node = node.children.get(word);
    // Unknown input prints a message and returns 0 here; Brigadier's execute throws
    // CommandSyntaxException.
    if (node == null || !node.requirement.test(source) || node.command == null) {
      System.out.println("Unknown or incomplete command");
      return 0;
    }
    return node.command.applyAsInt(new CommandContext<>(source));
  }
}
