/*
 * Holds the domain names to resolve over HTTP, an optional IP-service host and a run environment,
 * and joins the names into one comma-separated string for a fetch request. All fields start null
 * and are filled through setters.
 */
package com.bellano.dns;

import android.text.TextUtils;

import java.util.List;

public class HttpDnsConfig {
    private String mainAuthority;       //主域名
    private String ipServiceAuthority;  //主域名对应的IPService域名
    private List<String> subAuthorities;    //主域名关联的其他域名
    private String env;

    public HttpDnsConfig() {
        mainAuthority = null;
        ipServiceAuthority = null;
        subAuthorities = null;
        env = null;
    }

    public String getMainAuthority() {
        return mainAuthority;
    }

    public void setMainAuthority(String mainAuthority) {
        this.mainAuthority = mainAuthority;
    }

    public String getIpServiceAuthority() {
        return ipServiceAuthority;
    }

    public void setIpServiceAuthority(String ipService) {
        this.ipServiceAuthority = ipService;
    }

    public List<String> getSubAuthorities() {
        return subAuthorities;
    }

    public void setSubAuthorities(List<String> subAuthorities) {
        this.subAuthorities = subAuthorities;
    }

    /**
     * The main authority comes first, then sub-authorities, skipping "ipservice.example" and any
     * case-insensitive repeat of the main one. For main "a.com" and subs ["A.com","b.com","c.com"]
     * the result is "a.com,b.com,c.com"; with no main it is "b.com,c.com". Empty or null input
     * gives "".
     */
    public String getAllAuthorities() {
        StringBuilder sb = new StringBuilder(16);
        if (!TextUtils.isEmpty(mainAuthority)) {
            sb.append(mainAuthority);
        }
        if (subAuthorities != null && subAuthorities.size() != 0) {
            int i = 0;
            for (String authority : subAuthorities) {
                if ("ipservice.example".equalsIgnoreCase(authority)
                        || (mainAuthority != null && mainAuthority.equalsIgnoreCase(authority))) {
                    continue;
                }
                // The first kept sub-authority needs a comma only if the main authority was
                // written before it.
                if (i == 0) {
                    if (sb.length() > 0) {
                        sb.append(',');
                    }
                    sb.append(authority);
                } else {
                    sb.append(',').append(authority);
                }
                i++;
            }
        }

        return sb.toString();
    }

    public String getEnv() {
        // Null maps to "" so the value can go straight into an intent extra.
        return env == null ? "" : env;
    }

    public void setEnv(String env) {
        this.env = env;
    }
}
