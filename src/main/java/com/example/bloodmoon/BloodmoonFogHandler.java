/*
 * Tints the client's fog while the client-side bloodmoon flag is set, and otherwise leaves fog
 * colour and distance untouched. Both handlers run on the client game event bus and read only
 * BloodmoonClientState.
 */
package com.example.bloodmoon;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ViewportEvent;

@OnlyIn(Dist.CLIENT)
@EventBusSubscriber(modid = BloodmoonMod.MODID, value = Dist.CLIENT, bus = EventBusSubscriber.Bus.GAME)
public class BloodmoonFogHandler {

  @SubscribeEvent
  public static void onComputeFogColor(ViewportEvent.ComputeFogColor event) {
    // Colour components run from 0.0 to 1.0, so red at 0.5 with green and blue at 0.1 gives a dim
    // red.
    if (BloodmoonClientState.isBloodmoonActive()) {
      // Dark red fog
      event.setRed(0.5f);
      event.setGreen(0.1f);
      event.setBlue(0.1f);
    }
  }

  @SubscribeEvent
  public static void onRenderFog(ViewportEvent.RenderFog event) {
    if (BloodmoonClientState.isBloodmoonActive()) {
      // A factor of 1.0 keeps the current fog distance
      float fogEnd = event.getFarPlaneDistance() * 1.0f;
      event.setFarPlaneDistance(fogEnd);
    }
  }
}
