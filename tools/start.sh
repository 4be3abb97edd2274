#!/usr/bin/env bash
# Starts the app under Robolectric and drives it with commands (README: "Start"), read from the
# file given as the first argument, or else from standard input. BUILD_DIR picks the build directory,
# CANDY_CONFIG_URL the remote config server.
set -euo pipefail
cd "$(dirname "$0")/.."
if [ $# -ge 1 ]; then
  commands=$(realpath "$1")
else
  dir=$(mktemp -d); commands=$dir/commands; mkfifo "$commands"
  exec 3<&0
  cat <&3 > "$commands" &
  exec </dev/null
fi
mvn -q -B test -Dbuild.dir="${BUILD_DIR:-$PWD/target}" ${CANDY_CONFIG_URL:+-Dcandy.config.url=$CANDY_CONFIG_URL} -Dtest=StartCommand -Dsurefire.failIfNoSpecifiedTests=false -Dcommands="$commands" \
  -DtrimStackTrace=true 2>&1 | grep --line-buffered -v -E '^(WARN|\[(INFO|WARNING)\])' || true
