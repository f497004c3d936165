#!/usr/bin/env bash
# One-time machine setup (Debian 12, root) for building and testing with `mvn -q test`:
#   aapt + android-framework-res: R.java and the compiled resources (tools/android-prepare.sh)
#   unzip: unpacks the AARs; ffmpeg: runs the audio and video commands
set -euo pipefail
[ "$(id -u)" = 0 ] || exec sudo bash "$0" "$@"
export DEBIAN_FRONTEND=noninteractive
apt-get update -q
apt-get install -y -q --no-install-recommends aapt android-framework-res unzip ffmpeg
