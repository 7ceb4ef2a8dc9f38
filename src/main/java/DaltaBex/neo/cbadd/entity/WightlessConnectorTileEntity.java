package DaltaBex.neo.cbadd.entity;

import DaltaBex.neo.cbadd.block.WightlessConnectorBlock;
import DaltaBex.neo.cbadd.init.CbaddModBlockEntities;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Output connector. Its signal is the highest signal among linked input connectors, capped by
 * maxOutput. When fade is on, the signal moves linearly to that value over fadeDurationTicks
 * ticks.
 */
public class WightlessConnectorTileEntity extends AbstractConnectorTileEntity {
    // Список входов (только для режима output)
    private final List<BlockPos> connectedInputsRelative = new ArrayList<>();

    // --- Параметры выхода ---
    private int maxOutput = 15;              // Максимальный сигнал (0-15)
    private boolean strongPower = true;       // Режим мощного сигнала
    private boolean weakDirectional = false;  // Режим слабого направленного сигнала
    private boolean fadeEnabled = false;      // Включен ли эффект Fade
    private int fadeDurationTicks = 10;      // Время Fade в тиках (от 1 до 100)
    // --- Поля состояния Fade ---
    private int targetSignal = 0;            // Целевой сигнал для Fade
    private int fadeProgress = 0;            // Текущий прогресс Fade (0..fadeDurationTicks)
    private int fadeStartSignal = 0;         // Сигнал, с которого начался текущий Fade

    public WightlessConnectorTileEntity(BlockPos pos, BlockState state) {
        super(CbaddModBlockEntities.WIGHTLESS_CONNECTOR.get(), pos, state);
        // This block entity always acts as an output, so the isInput guards below never reject
        // here.
        this.isInput = false;
    }

    // === Управление входами (только в режиме output) ===

    @Override
    public boolean addInput(BlockPos inputPos) {
        if (isInput) return false;
        // Links are stored as offsets from this block. Duplicates are rejected, so each input
        // counts once.
        BlockPos relative = inputPos.subtract(worldPosition);
        if (connectedInputsRelative.contains(relative)) return false;
        connectedInputsRelative.add(relative);
        setChanged();
        recalculateSignal();
        return true;
    }

    @Override
    public boolean removeInput(BlockPos inputPos) {
        if (isInput) return false;
        BlockPos relative = inputPos.subtract(worldPosition);
        boolean removed = connectedInputsRelative.remove(relative);
        if (removed) {
            setChanged();
            recalculateSignal();
        }
        return removed;
    }

    @Override
    public boolean containsInput(BlockPos inputPos) {
        if (isInput) return false;
        return connectedInputsRelative.contains(inputPos.subtract(worldPosition));
    }

    /**
     * Builds a new list of absolute positions, so changes to it do not touch the stored links.
     */
    public List<BlockPos> getConnectedInputs() {
        List<BlockPos> absoluteList = new ArrayList<>();
        for (BlockPos rel : connectedInputsRelative) {
            absoluteList.add(worldPosition.offset(rel));
        }
        return absoluteList;
    }

    // === Геттеры/сеттеры параметров ===

    public int getMaxOutput() {
        return maxOutput;
    }

    public void setMaxOutput(int maxOutput) {
        // The new cap is clamped to 0..15 and applied through recalculateSignal right away.
        this.maxOutput = Mth.clamp(maxOutput, 0, 15);
        setChanged();
        recalculateSignal();
        syncToClients();
    }

    public boolean isStrongPower() {
        return strongPower;
    }

    public void setStrongPower(boolean strongPower) {
        // Returning early on an unchanged value skips the neighbour updates and the client sync.
        if (this.strongPower == strongPower) return;
        this.strongPower = strongPower;
        setChanged();
        if (level != null && !level.isClientSide) {
            BlockState state = getBlockState();
            level.updateNeighborsAt(worldPosition, state.getBlock());
            // Strong power also reaches the block behind the face, opposite FACING, so that
            // position is updated as well.
            level.updateNeighborsAt(worldPosition.relative(state.getValue(WightlessConnectorBlock.FACING).getOpposite()), state.getBlock());
        }
        syncToClients();
    }

    public boolean isWeakDirectional() {
        return weakDirectional;
    }

    public void setWeakDirectional(boolean weakDirectional) {
        if (this.weakDirectional == weakDirectional) return;
        this.weakDirectional = weakDirectional;
        setChanged();
        if (level != null && !level.isClientSide) {
            BlockState state = getBlockState();
            level.updateNeighborsAt(worldPosition, state.getBlock());
        }
        syncToClients();
    }


    public boolean isFadeEnabled() {
        return fadeEnabled;
    }
    public void setFadeEnabled(boolean fadeEnabled) {
        if (this.fadeEnabled == fadeEnabled) return;
        this.fadeEnabled = fadeEnabled;
        setChanged();
        // Turning fade off snaps to the last target, then marks the fade as finished so tick stops
        // interpolating. On re-enable, the next setSignal starts a fresh fade because progress >=
        // duration.
        if (!fadeEnabled && level != null && !level.isClientSide) {
            applySignal(targetSignal); // Применяем последний целевой сигнал сразу
            fadeProgress = fadeDurationTicks; // Останавливаем текущий Fade
        }
        syncToClients();
    }


    public int getFadeDurationTicks() {
        return fadeDurationTicks;
    }

    public void setFadeDurationTicks(int fadeDurationTicks) {
        // A finished fade stays so; a running one stays below the new length to end on its target.
        boolean finished = fadeProgress >= this.fadeDurationTicks;
        this.fadeDurationTicks = Mth.clamp(fadeDurationTicks, 1, 100);
        fadeProgress = finished ? this.fadeDurationTicks : Math.min(fadeProgress, this.fadeDurationTicks - 1);
        setChanged();
        syncToClients(); // Уведомляем клиентов об изменении настроек
    }

    // === Пересчёт сигнала по входам ===

    @Override
    public void recalculateSignal() {
        if (level == null || level.isClientSide || isInput) return;

        int maxSignal = 0;
        for (BlockPos rel : connectedInputsRelative) {
            BlockPos inputPos = worldPosition.offset(rel);
            // Only inputs within 128 blocks on X and Z that are loaded are read. Y is ignored, and
            // an input out of range or unloaded contributes 0.
            if (isWithinDistance(inputPos, 128) && level.isLoaded(inputPos)) {
                BlockEntity be = level.getBlockEntity(inputPos);
                if (be instanceof ConnectorTileEntity inputTile && inputTile.isInput()) {
                    maxSignal = Math.max(maxSignal, inputTile.getSignal());
                }
            }
        }

        // Применяем ограничение по maxOutput
        maxSignal = Math.min(maxSignal, maxOutput);

        // Вызываем setSignal, которая управляет Fade
        setSignal(maxSignal);
    }

    // === Переопределяем setSignal для управления Fade ===

    @Override
    public void setSignal(int newSignal) {
        // Применяем ограничение по maxOutput
        newSignal = Math.min(newSignal, maxOutput);

        // Example: from 0 to 15 over 10 ticks gives 0 at progress 0, (int) 7.5 = 7 at progress 5,
        // and exactly 15 at progress 9.
        if (fadeEnabled) {
            // Если новый целевой сигнал отличается от текущего целевого,
            // или если Fade уже завершён, начинаем новый Fade
            if (newSignal != targetSignal || fadeProgress >= fadeDurationTicks) {
                // The fade starts from the currently applied signal, so retargeting mid-fade
                // continues from the intermediate value.
                fadeStartSignal = signal; // Запоминаем текущий сигнал как начальный для нового Fade
                targetSignal = newSignal; // Устанавливаем новый целевой сигнал
                fadeProgress = 0;         // Сбрасываем прогресс Fade
                setChanged(); // Сохраняем новое состояние Fade
            }
            // Если newSignal == targetSignal и fadeProgress < fadeDurationTicks,
            // то Fade продолжается, новых действий не нужно.
        } else {
            // Если Fade отключен, применяем сигнал немедленно
            applySignal(newSignal);
            // So that turning fade on later holds this value.
            targetSignal = newSignal;
            fadeProgress = fadeDurationTicks;
        }
    }

    // === Метод для фактического применения сигнала к блоку и соседям ===

    private void applySignal(int newSignal) {
        // An unchanged value returns early, avoiding a setBlock and neighbour updates.
        if (this.signal == newSignal) return;
        this.signal = newSignal;
        setChanged();

        if (level != null && !level.isClientSide) {
            BlockState state = getBlockState();
            // Обновляем свойство POWER блока
            level.setBlock(worldPosition, state.setValue(WightlessConnectorBlock.POWER, newSignal), Block.UPDATE_ALL);
            // Уведомляем соседей об изменении сигнала
            level.updateNeighborsAt(worldPosition, state.getBlock());
            // Если strongPower, уведомляем соседей с противоположной стороны
            if (strongPower) {
                level.updateNeighborsAt(worldPosition.relative(state.getValue(WightlessConnectorBlock.FACING).getOpposite()), state.getBlock());
            }

        }
    }

    // === Метод для обработки каждого тика ===

    public void tick() {
        if (level == null || level.isClientSide) return;

        // Runs only while a fade is active. Each call advances one step and applies only changed
        // values.
        if (fadeEnabled && fadeProgress < fadeDurationTicks) {
            // Вычисляем текущий сигнал через линейную интерполяцию
            float progress = (float) fadeProgress / fadeDurationTicks; // от 0.0 до 1.0
            // На последнем тике Fade устанавливаем целевой сигнал напрямую, чтобы избежать ошибок округления
            int currentTarget = (fadeProgress == fadeDurationTicks - 1)
                    ? targetSignal
                    : (int) Mth.lerp(progress, fadeStartSignal, targetSignal);

            // Применяем вычисленный сигнал, если он изменился
            if (currentTarget != signal) {
                applySignal(currentTarget);
            }

            // Увеличиваем счетчик прогресса
            fadeProgress++;

            // Если Fade завершен, убеждаемся, что сигнал точно равен targetSignal
            if (fadeProgress >= fadeDurationTicks) {
                // Guarantees the fade ends exactly on targetSignal.
                if (signal != targetSignal) {
                    applySignal(targetSignal);
                }
            }
        }
        // Если fadeEnabled == false или fadeProgress >= fadeDurationTicks, ничего не делаем
        // Основная логика Fade управляется через setSignal() и tick()
    }

    // === Синхронизация с клиентом ===

    private void syncToClients() {
        // Only a server level sends the update, so calls on the client do nothing.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.sendBlockUpdated(
                    worldPosition,
                    getBlockState(),
                    getBlockState(),
                    Block.UPDATE_ALL // Флаги: уведомить соседей + синхронизировать с клиентом
            );
        }
    }

    /**
     * Unlinks this output from each reachable input, then drops all links. Inputs out of range or
     * unloaded are not told.
     */
    public void notifyInputsRemoved() {
        if (level == null || level.isClientSide || isInput) return;

        for (BlockPos rel : connectedInputsRelative) {
            BlockPos inputPos = worldPosition.offset(rel);
            if (isWithinDistance(inputPos, 128) && level.isLoaded(inputPos)) {
                BlockEntity be = level.getBlockEntity(inputPos);
                if (be instanceof ConnectorTileEntity inputTile && inputTile.isInput()) {
                    inputTile.removeOutput(worldPosition);
                }
            }
        }
        connectedInputsRelative.clear();
        setChanged();
    }

    /**
     * Compares X and Z separately with the same limit, so the reachable area is a square and Y is
     * ignored.
     */
    private boolean isWithinDistance(BlockPos other, int maxDist) {
        int dx = Math.abs(other.getX() - worldPosition.getX());
        int dz = Math.abs(other.getZ() - worldPosition.getZ());
        return dx <= maxDist && dz <= maxDist;
    }

    // === NBT ===
    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        CompoundTag tag = super.getUpdateTag(registries);
        tag.putInt("MaxOutput", maxOutput);
        tag.putBoolean("StrongPower", strongPower);
        tag.putBoolean("WeakDirectional", weakDirectional);
        tag.putBoolean("FadeEnabled", fadeEnabled);
        tag.putInt("FadeDurationTicks", fadeDurationTicks);
        return tag;
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        super.handleUpdateTag(tag, registries);
        // The update tag carries only settings. Clients never receive the input list or the fade
        // state.
        maxOutput = tag.contains("MaxOutput") ? tag.getInt("MaxOutput") : 15;
        strongPower = !tag.contains("StrongPower") || tag.getBoolean("StrongPower");
        weakDirectional = tag.contains("WeakDirectional") && tag.getBoolean("WeakDirectional");
        fadeEnabled = tag.contains("FadeEnabled") && tag.getBoolean("FadeEnabled");
        // Fade length defaults to 20 when the key is missing and is clamped to 1..100 otherwise.
        fadeDurationTicks = tag.contains("FadeDurationTicks") ? Mth.clamp(tag.getInt("FadeDurationTicks"), 1, 100) : 20;
    }

    @Nullable
    @Override
    public Packet<ClientGamePacketListener> getUpdatePacket() {
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);
        ListTag list = new ListTag();
        for (BlockPos rel : connectedInputsRelative) {
            CompoundTag posTag = new CompoundTag();
            posTag.putInt("X", rel.getX());
            posTag.putInt("Y", rel.getY());
            posTag.putInt("Z", rel.getZ());
            list.add(posTag);
        }
        tag.put("ConnectedInputsRelative", list);
        tag.putInt("MaxOutput", maxOutput);
        tag.putBoolean("StrongPower", strongPower);
        tag.putBoolean("WeakDirectional", weakDirectional);
        tag.putBoolean("FadeEnabled", fadeEnabled);
        tag.putInt("FadeDurationTicks", fadeDurationTicks);
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);
        connectedInputsRelative.clear();
        // A missing or mistyped list leaves no links.
        if (tag.contains("ConnectedInputsRelative", Tag.TAG_LIST)) {
            ListTag listTag = tag.getList("ConnectedInputsRelative", Tag.TAG_COMPOUND);
            for (int i = 0; i < listTag.size(); i++) {
                CompoundTag posTag = listTag.getCompound(i);
                BlockPos rel = new BlockPos(
                        posTag.getInt("X"),
                        posTag.getInt("Y"),
                        posTag.getInt("Z")
                );
                connectedInputsRelative.add(rel);
            }
        }
        // Загрузка параметров
        maxOutput = tag.contains("MaxOutput") ? tag.getInt("MaxOutput") : 15;
        strongPower = !tag.contains("StrongPower") || tag.getBoolean("StrongPower"); // По умолчанию true
        weakDirectional = tag.contains("WeakDirectional") && tag.getBoolean("WeakDirectional");
        fadeEnabled = tag.contains("FadeEnabled") && tag.getBoolean("FadeEnabled");
        fadeDurationTicks = tag.contains("FadeDurationTicks") ? Mth.clamp(tag.getInt("FadeDurationTicks"), 1, 100) : 20;

        // Сбрасываем состояние Fade:
        // targetSignal и fadeProgress не сохраняются в NBT
        targetSignal = signal; // Начинаем с текущего сигнала
        // Fade state is not saved. After loading, start and target both equal the saved signal, so
        // an active fade only holds that value until setSignal picks a new target.
        fadeProgress = 0;
        fadeStartSignal = signal; // Начальный сигнал для нового Fade
    }
}
