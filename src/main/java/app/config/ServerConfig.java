/*
 * Keeps a list of server endpoints, each a url, ip and port triple, along with a current index and
 * connected and dirty flags that callers set and read. None of the list methods here touch those
 * three fields. The list is created on the first addServer, so getServers returns null until then,
 * and duplicates are rejected by value equality.
 */
package app.config;

import java.util.ArrayList;
import java.util.Objects;

public class ServerConfig {
    public boolean connected;
    /**
     * Null until the first addServer; removeServer and clearServers treat null as an empty list.
     */
    public ArrayList<ServerUrl> servers;
    public int currentIndex;
    public boolean dirty = false;

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public ArrayList<ServerUrl> getServers() {
        return servers;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    /**
     * Duplicates are found through ServerUrl.equals, so adding the same url, ip and port twice
     * leaves one entry; a null component matches another null.
     */
    public void addServer(String url, String ip, String port) {
        if (servers == null) {
            servers = new ArrayList<>();
        }
        ServerUrl data = new ServerUrl(url, ip, port);
        if (!servers.contains(data)) {
            servers.add(new ServerUrl(url, ip, port));
        }
    }

    /**
     * Removes at most the first entry whose three fields match, with null matching null.
     */
    public void removeServer(String url, String ip, String port) {
        if (servers == null) {
            return;
        }
        for (ServerUrl serverUrl : servers) {
            if (Objects.equals(serverUrl.getUrl(), url)
                    && Objects.equals(serverUrl.getIp(), ip)
                    && Objects.equals(serverUrl.getPort(), port)) {
                servers.remove(serverUrl);
                // Leaving the loop right after the removal stops the for-each iterator from
                // continuing over the changed list, which ArrayList reports with
                // ConcurrentModificationException.
                break;
            }
        }
    }

    public void clearServers() {
        if (servers != null) {
            servers.clear();
        }
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing ServerConfig. Equality
     * and hashing use all three fields.
     */
    public class ServerUrl {
        public String url;
        public String ip;
        public String port;

        public ServerUrl(String url, String ip, String port) {
            this.url = url;
            this.ip = ip;
            this.port = port;
        }

        public String getIp() {
            return ip;
        }

        public String getPort() {
            return port;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            // Compares exact classes rather than using instanceof, so an instance of a subclass
            // never equals a ServerUrl.
            if (o == null || ServerUrl.class != o.getClass()) return false;

            ServerUrl serverUrl = (ServerUrl) o;

            if (url != null ? !url.equals(serverUrl.url) : serverUrl.url != null)
                return false;
            if (ip != null ? !ip.equals(serverUrl.ip) : serverUrl.ip != null)
                return false;
            return port != null ? port.equals(serverUrl.port) : serverUrl.port == null;
        }

        @Override
        public int hashCode() {
            // Uses the same fields as equals and hashes null as 0, so equal objects get equal hash
            // codes. The setters change these fields, so an entry changed after being added no
            // longer matches the values it was added with.
            int result = url != null ? url.hashCode() : 0;
            result = 31 * result + (ip != null ? ip.hashCode() : 0);
            result = 31 * result + (port != null ? port.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "ServerURL{" +
                    "url='" + url + '\'' +
                    ", ip='" + ip + '\'' +
                    ", port='" + port + '\'' +
                    '}';
        }

        public void setIp(String ip) {
            this.ip = ip;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
