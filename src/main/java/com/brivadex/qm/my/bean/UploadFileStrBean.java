/*
 * Wraps a ResultBean whose data payload carries upload settings: bucket, domain, zone, separate
 * server and client upload domains, a public flag and an upload token. All are read-only through
 * getters and stay null, or false for the flag, until filled.
 */
package com.brivadex.qm.my.bean;

import com.brivadex.qm.base.ResultBean;

public class UploadFileStrBean extends ResultBean {
    UploadFileBean data;

    public UploadFileBean getData() {
        return data;
    }

    public class UploadFileBean {
        String  bucket;
        String  domain;
        String  zone;
        String  serverUploadDomain;
        String  clientUploadDomain;
        boolean isPublic;
        String  uploadToken;

        public String getBucket() {
            return bucket;
        }

        public String getDomain() {
            return domain;
        }

        public String getZone() {
            return zone;
        }

        public String getServerUploadDomain() {
            return serverUploadDomain;
        }

        public String getClientUploadDomain() {
            return clientUploadDomain;
        }

        /**
         * The boolean field and its getter share the name isPublic.
         */
        public boolean isPublic() {
            return isPublic;
        }

        public String getUploadToken() {
            return uploadToken;
        }
    }
}
