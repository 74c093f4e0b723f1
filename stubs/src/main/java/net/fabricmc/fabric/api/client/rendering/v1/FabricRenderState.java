// Stand-in for Fabric API's FabricRenderState.
package net.fabricmc.fabric.api.client.rendering.v1;

public interface FabricRenderState {
    <T> void setData(RenderStateDataKey<T> key, T value);

    <T> T getData(RenderStateDataKey<T> key);
}
