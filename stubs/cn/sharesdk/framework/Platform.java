// Stand-in for the share service's Platform: the share target named in a result.
package cn.sharesdk.framework;

public class Platform {
    private final String name;

    public Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
