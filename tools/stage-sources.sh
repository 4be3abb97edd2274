#!/usr/bin/env bash
# Copies src/main/java to <builddir>/staged-sources, leaving out the paths (relative to src/main/java)
# that the pom lists in excluded.sources. kotlinc and javac compile the staged copy.
# Usage: stage-sources.sh <basedir> <builddir> "<excluded paths>"
set -euo pipefail
BASE=${1:?basedir}; OUT=${2:?builddir}; EXCLUDED=${3:-}
DEST=$OUT/staged-sources
rm -rf "$DEST"; mkdir -p "$DEST"
cp -r "$BASE/src/main/java/." "$DEST/"
for p in $EXCLUDED; do rm -rf "${DEST:?}/$p"; done
