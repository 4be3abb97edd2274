#!/usr/bin/env bash
# One-time machine setup for the Maven build: Debian's aapt (v1) and the API-29 framework-res.apk it links against.
set -euo pipefail
if ! command -v aapt >/dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ] \
   || ! command -v unzip >/dev/null || ! command -v perl >/dev/null || ! command -v mvn >/dev/null; then
  apt-get update -q
  DEBIAN_FRONTEND=noninteractive apt-get install -y -q aapt android-framework-res unzip perl maven
fi
