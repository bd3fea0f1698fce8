// Stand-in for NeoForge's ViewportEvent.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public class ViewportEvent extends Event {
  public static class ComputeFogColor extends ViewportEvent {
    /**
     * Fixed starting colour; NeoForge fills it from the game's computed fog colour.
     */
    public float red = 0.7f;
    public float green = 0.8f;
    public float blue = 1f;

    public void setRed(float red) { this.red = red; }
    public void setGreen(float green) { this.green = green; }
    public void setBlue(float blue) { this.blue = blue; }
  }

  public static class RenderFog extends ViewportEvent {
    public float farPlaneDistance = 192;

    public float getFarPlaneDistance() { return farPlaneDistance; }
    public void setFarPlaneDistance(float farPlaneDistance) { this.farPlaneDistance = farPlaneDistance; }
  }
}
