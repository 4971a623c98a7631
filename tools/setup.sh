#!/usr/bin/env bash
# One-time machine setup: Debian's aapt v1 (Android 10) and the API-29 framework-res.apk it links against.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
aapt v >/dev/null
